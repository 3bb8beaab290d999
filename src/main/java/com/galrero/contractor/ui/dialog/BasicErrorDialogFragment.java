/*
 * Shows an error alert with a fixed title and the message passed to newInstance. Pressing OK sends
 * RESULT_OK with no data to the target fragment's onActivityResult, using the target request code.
 * The caller must set a target fragment with setTargetFragment before the user can press OK.
 */
package com.galrero.contractor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrero.contractor.R;

/**
 * A dialog fragment that displays a message that the user needs to read.
 */
public class BasicErrorDialogFragment extends DialogFragment {

    public static final String TAG = "BasicErrorDialogFragment";
    private static final String ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE";

    /**
     * The message is kept in the arguments Bundle so it is restored when the framework re-creates
     * the fragment. It goes in as a Serializable String, which is why onCreateDialog can read it
     * back with getString.
     */
    public static BasicErrorDialogFragment newInstance(String message) {
        BasicErrorDialogFragment fragment = new BasicErrorDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERROR_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the message varies between instances. The title is always the error string
        // resource, and the OK label is a literal.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", (dialog, which) -> {
                    // send ok to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                })
                .setTitle(R.string.error)
                .setMessage(getArguments().getString(ARG_ERROR_MESSAGE))
                .create();
    }
}
