/*
 * Offers the way into training mode, with a layout chosen by the R.bool.is_phone resource. Phones
 * get training_welcome with no close button. Other devices get dialog_training_mode, which has a
 * dismiss button. In both layouts the start button closes the dialog and launches
 * TrainingActivity.
 */
package com.galrero.contractor.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.galrero.contractor.R;
import com.galrero.contractor.ui.training.TrainingActivity;

public class TrainingModeDialogFragment extends DialogFragment {

    public static final String TAG = "TrainingModeDialogFragment";

    public static TrainingModeDialogFragment newInstance() {
        return new TrainingModeDialogFragment();
    }

    /**
     * The lint warning is suppressed because the layouts are inflated with a null root, and
     * AlertDialog provides the parent through setView.
     */
    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;
        // The boolean is resolved from the resource configuration, so the same code picks a
        // different layout on different devices.
        if (getResources().getBoolean(R.bool.is_phone)) {
            view = inflater.inflate(R.layout.training_welcome, null);
        } else {
            view = inflater.inflate(R.layout.dialog_training_mode, null);
            ImageButton dismissDialogButton = view.findViewById(R.id.dismiss_dialog_button);
            dismissDialogButton.setOnClickListener(v -> dismiss());
        }


        // Both layouts must contain a view with this id, because it is looked up and used
        // whichever branch ran.
        Button startTrainingButton = view.findViewById(R.id.start_training_button);

        startTrainingButton.setOnClickListener(v -> {
            // dismiss() commits the fragment's removal asynchronously, so getActivity() on the
            // next line still returns the host activity.
            dismiss();
            TrainingActivity.startActivity(getActivity());
        });

        builder.setView(view);
        return builder.create();
    }
}
