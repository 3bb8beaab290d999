/*
 * Asks the user to turn on Bluetooth and leaves the actual work to the hosting activity. The host
 * must implement EnableBluetoothCallback. onAttach checks this before the dialog is built, and the
 * OK button calls onEnableBluetooth and then dismisses.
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
 * A dialog that explains we need Bluetooth to be enabled before they can proceed.
 */
public class EnableBluetoothDialogFragment extends DialogFragment {

    public static final String TAG = "EnableBluetoothDialogFragment";
    /**
     * The host activity, cast to the callback type. It is set in onAttach and used only by the OK
     * handler.
     */
    private EnableBluetoothCallback callback;

    public static EnableBluetoothDialogFragment newInstance() {
        return new EnableBluetoothDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting at attach time fails right away with a message naming the activity class and the
        // required interface. Without it, the failure would come later, when OK is pressed.
        try {
            callback = (EnableBluetoothCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().getClass().getSimpleName() + " must implement " +
                    EnableBluetoothCallback.class.getSimpleName());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", (dialog, which) -> {
                    callback.onEnableBluetooth();
                    dialog.dismiss();
                })
                .setTitle(R.string.enable_bluetooth)
                .setMessage(R.string.enable_bluetooth_message)
                .create();
    }

    /**
     * The host activity implements this. Its single method runs only when the user presses OK.
     */
    public interface EnableBluetoothCallback {
        void onEnableBluetooth();
    }
}
