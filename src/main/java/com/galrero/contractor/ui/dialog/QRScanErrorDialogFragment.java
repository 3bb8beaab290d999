/*
 * Shows a scan error alert with a fixed title and the message passed to newInstance. Pressing OK
 * sends RESULT_OK with no data to the target fragment's onActivityResult, using the target request
 * code. The caller must set a target fragment before OK is pressed.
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
public class QRScanErrorDialogFragment extends DialogFragment {

    public static final String TAG = "QRScanErrorDialogFragment";
    private static final String ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE";

    /**
     * The message is stored as a Serializable String in the arguments and read back with
     * getString. Keeping it there means it survives fragment re-creation.
     */
    public static QRScanErrorDialogFragment newInstance(String message) {
        QRScanErrorDialogFragment fragment = new QRScanErrorDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ERROR_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the message varies. The title is the scan error string resource, and the OK label
        // is a literal.
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton("OK", (dialog, which) -> {
                    // send ok to parent fragment
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                })
                .setTitle(R.string.scan_error)
                .setMessage(getArguments().getString(ARG_ERROR_MESSAGE))
                .create();
    }
}
