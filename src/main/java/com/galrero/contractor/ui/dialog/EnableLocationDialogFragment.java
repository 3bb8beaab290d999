/*
 * Explains why location permission is needed and offers OK or Deny. OK calls the host activity's
 * onEnableLocation and then dismisses. Deny just closes the dialog without notifying anyone.
 * onAttach requires the host activity to implement EnableLocationCallback.
 */
package com.galrero.contractor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrero.contractor.R;

/**
 * A dialog that explains permission is required to get the user's location.
 */
public class EnableLocationDialogFragment extends DialogFragment {
    public static final String TAG = "EnableLocationDialogFragment";
    /**
     * The host activity seen through its callback interface. It is assigned in onAttach, which
     * runs before onCreateDialog builds the OK handler that uses it.
     */
    private EnableLocationCallback callback;

    public static EnableLocationDialogFragment newInstance() {
        return new EnableLocationDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is applied to getActivity(), not to the context parameter. A host that does not
        // implement the interface fails here with a clearer message.
        try {
            callback = (EnableLocationCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().getClass().getSimpleName() + " must implement " +
                    EnableLocationCallback.class.getSimpleName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Deny has a null listener, so AlertDialog only dismisses. A denial, like a back press,
        // gives the activity no callback.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    callback.onEnableLocation();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.deny, null)
                .setTitle(R.string.enable_location_permission)
                .setMessage(R.string.enable_location_message)
                .create();
    }

    /**
     * Implemented by the host activity. onEnableLocation is called only from the OK button.
     */
    public interface EnableLocationCallback {
        void onEnableLocation();
    }
}
