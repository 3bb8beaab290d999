// Stands in for ExoMedia's VideoControls: the overlay of the video view, which can be hidden after a delay.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.View;

public class VideoControls extends View {
    private final Runnable hide = () -> setVisibility(GONE);

    public VideoControls(Context context) {
        super(context);
    }

    public void hideDelayed(long delay) {
        removeCallbacks(hide);
        postDelayed(hide, delay);
    }
}
