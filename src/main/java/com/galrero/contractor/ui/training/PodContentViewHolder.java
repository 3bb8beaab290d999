/*
 * Displays one training pod in a list row: its name, the product names of its beacons joined by
 * spaces, and a start-quiz button whose state depends on whether the pod's quizzes are completed.
 * The constructor looks up the row's views once and saves the button's starting look, so bind can
 * put it back after a completed pod grayed the button out. Clicks go to the callback with
 * whichever pod was bound last.
 */
package com.galrero.contractor.ui.training;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.webservices.models.training.Beacon;
import com.galrero.contractor.webservices.models.training.Pod;

public class PodContentViewHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "PodContentViewHolder";
    private TextView podName;
    private TextView podContent;
    private Button startQuizButton;
    /**
     * Saved at construction so the else branch of bind can restore the original drawable after
     * setBackgroundColor has replaced it.
     */
    private Drawable startQuizBackground;
    private CharSequence startQuizText;
    private Pod pod;

    public PodContentViewHolder(View itemView, PodContentCallback podContentCallback) {
        super(itemView);
        podName = itemView.findViewById(R.id.pod_name_textView);
        podContent = itemView.findViewById(R.id.pod_content_textView);
        startQuizButton = itemView.findViewById(R.id.start_quiz_button);
        startQuizBackground = startQuizButton.getBackground();
        startQuizText = startQuizButton.getText();
        // The lambda reads the pod field at click time, so it reports the pod bound most recently;
        // a click before any bind would pass null.
        startQuizButton.setOnClickListener(v -> podContentCallback.onStartQuizClicked(pod));
    }

    public void bind(Pod pod) {
        // Each product name is followed by a space, so beacons with products "A" and "B" give "A B
        // " with a trailing space, and a pod with no beacons gives an empty string.
        String productList = "";
        for (Beacon beacon : pod.getBeacons()) {
            productList = productList + beacon.getProduct().getName() + " ";
        }
        this.pod = pod;
        podName.setText(pod.getName());
        podContent.setText(productList);
        if (pod.hasCompletedQuizzes()) {
            startQuizButton.setEnabled(false);
            // setBackgroundColor swaps out the original drawable, which is why that drawable was
            // captured in the constructor.
            startQuizButton.setBackgroundColor(ContextCompat.getColor(startQuizButton.getContext(), R.color.light_gray));
            startQuizButton.setText(R.string.all_quizzes_complete);
        } else {
            // A recycled holder may have shown a completed pod.
            startQuizButton.setEnabled(true);
            startQuizButton.setBackground(startQuizBackground);
            startQuizButton.setText(startQuizText);
        }
    }

    public interface PodContentCallback {
        void onStartQuizClicked(Pod pod);
    }

}
