/*
 * Shows a custom-layout dialog with a product video's title and description from the arguments.
 * The play button does not play in place. It hands the URL to another app through an ACTION_VIEW
 * Intent typed video/mp4. The embedded EMVideoView never receives the URL here; only its controls
 * are hidden. Two separate buttons both simply dismiss the dialog.
 */
package com.galrero.contractor.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.galrero.contractor.R;

public class ProductVideoDialogFragment extends DialogFragment {

    public static final String TAG = "ProductVideoDialogFragment";
    private static final String ARG_VIDEO_TITLE = "ARG_VIDEO_TITLE";
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";
    private static final String ARG_VIDEO_DESCRIPTION = "ARG_VIDEO_DESCRIPTION";

    /**
     * The URL is stored with the title and description but is read only when play is tapped, not
     * while the dialog is being built.
     */
    public static ProductVideoDialogFragment newInstance(String title, String url, String description) {
        ProductVideoDialogFragment fragment = new ProductVideoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIDEO_TITLE, title);
        args.putSerializable(ARG_VIDEO_URL, url);
        args.putSerializable(ARG_VIDEO_DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated with a null parent because AlertDialog supplies the container
        // once setView is called below.
        View view = inflater.inflate(R.layout.dialog_product_video, null);

        EMVideoView videoView = view.findViewById(R.id.product_video_view);
        ImageButton playVideoButton = view.findViewById(R.id.play_video_button);
        ImageButton dismissDialogButton = view.findViewById(R.id.dismiss_dialog_button);
        Button closeDialogButton = view.findViewById(R.id.close_dialog_button);
        TextView title = view.findViewById(R.id.product_video_title);
        TextView description = view.findViewById(R.id.product_video_description);

        // Hides the video view's control overlay with zero delay, so it does not appear when the
        // dialog opens.
        videoView.getVideoControls().hideDelayed(0);

        title.setText(getArguments().getString(ARG_VIDEO_TITLE));
        description.setText(getArguments().getString(ARG_VIDEO_DESCRIPTION));

        // The close and dismiss buttons do the same thing, so either one ends the dialog.
        dismissDialogButton.setOnClickListener(v -> dismiss());

        closeDialogButton.setOnClickListener(v -> dismiss());

        playVideoButton.setOnClickListener(v -> {
            // The URL is read at tap time. If it is null, the tap does nothing and no activity is
            // started.
            String videoUrl = getArguments().getString(ARG_VIDEO_URL);
            if (videoUrl != null) {
                // setDataAndType sets the same URI together with the MIME type; calling setType
                // alone would clear the data. Apps that handle video/mp4 for this URI can then
                // answer the Intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                intent.setDataAndType(Uri.parse(videoUrl), "video/mp4");
                startActivity(intent);
            }
        });

        // The custom view supplies all the controls, so the builder adds no title or buttons of
        // its own.
        builder.setView(view);
        return builder.create();
    }
}
