/*
 * Asks whether the user wants to leave training, using a title and message from the arguments.
 * Leave sends RESULT_OK and Stay sends RESULT_CANCELED, both with null data, to the target
 * fragment's onActivityResult with the target request code. The caller must set a target fragment
 * with setTargetFragment before either button is pressed.
 */
package com.galrero.contractor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrero.contractor.R;

public class ExitTrainingDialogFragment extends DialogFragment {

    public static final String TAG = "ExitTrainingDialogFragment";
    private static final String ARG_ERROR_TITLE = "ARG_ERROR_TITLE";
    private static final String ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE";

    /**
     * Title and message are stored in the arguments so that a re-created dialog shows the same
     * text.
     */
    public static ExitTrainingDialogFragment newInstance(String title, String message) {
        ExitTrainingDialogFragment fragment = new ExitTrainingDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERROR_TITLE, title);
        args.putSerializable(ARG_ERROR_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The button labels are fixed resources, while the title and message vary. Closing the
        // dialog without a button calls neither listener, so the target receives no result.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.leave, (dialog, which) -> {
                    // send ok to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                })
                .setNegativeButton(R.string.stay, (dialog, which) -> {
                    // send cancel to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                })
                .setTitle(getArguments().getString(ARG_ERROR_TITLE))
                .setMessage(getArguments().getString(ARG_ERROR_MESSAGE))
                .create();
    }
}
