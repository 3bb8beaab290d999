/*
 * Builds a two-button confirmation alert whose title, message and both button labels all come from
 * the arguments. The positive button sends RESULT_OK to the target fragment with an Intent that
 * may carry the optional data string. The negative button sends RESULT_CANCELED with null data.
 * Both use the target request code, so the caller must set a target fragment before showing the
 * dialog.
 */
package com.galrero.contractor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class ConfirmationDialogFragment extends DialogFragment {
    /**
     * This key is public because it is used twice: once in the arguments Bundle and once as the
     * result Intent's extra key. The receiving fragment reads the value back with
     * getStringExtra(ARG_DATA).
     */
    public static final String ARG_DATA = "ARG_DATA";
    private static final String ARG_ERROR_TITLE = "ARG_ERROR_TITLE";
    private static final String ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE";
    private static final String ARG_POSITIVE_BUTTON_TEXT = "ARG_POSITIVE_BUTTON_TEXT";
    private static final String ARG_NEGATIVE_BUTTON_TEXT = "ARG_NEGATIVE_BUTTON_TEXT";
    private static String TAG = "ConfirmationDialogFragment";


    /**
     * All five values go into the arguments so they survive re-creation. The data value may be
     * null, and then the result Intent simply carries no extra.
     */
    public static ConfirmationDialogFragment newInstance(String title,
                                                         String message,
                                                         String positiveText,
                                                         String negativeText,
                                                         @Nullable String data) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERROR_TITLE, title);
        args.putSerializable(ARG_ERROR_MESSAGE, message);
        args.putSerializable(ARG_POSITIVE_BUTTON_TEXT, positiveText);
        args.putSerializable(ARG_NEGATIVE_BUTTON_TEXT, negativeText);
        args.putSerializable(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Intent is built once for each dialog creation and captured by the positive-button
        // lambda. For example, newInstance("T", "M", "Yes", "No", null) still delivers a non-null
        // Intent on Yes, but it has no ARG_DATA extra.
        Intent returnData = new Intent();
        String dataValue = getArguments().getString(ARG_DATA);
        if (dataValue != null) {
            returnData.putExtra(ARG_DATA, dataValue);
        }

        // The button labels come straight from the arguments. Closing the dialog with back or an
        // outside touch runs neither listener, so the target then receives no result at all.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(getArguments().getString(ARG_POSITIVE_BUTTON_TEXT), (dialog, which) -> {
                    // send ok to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnData);
                })
                .setNegativeButton(getArguments().getString(ARG_NEGATIVE_BUTTON_TEXT), (dialog, which) -> {
                    // send cancel to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                })
                .setTitle(getArguments().getString(ARG_ERROR_TITLE))
                .setMessage(getArguments().getString(ARG_ERROR_MESSAGE))
                .create();
    }
}
