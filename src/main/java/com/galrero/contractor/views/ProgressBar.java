/*
 * Progress bar that tints its indeterminate drawable dark gray. Each constructor forwards to the
 * platform constructor with the same arguments and then runs the same tint step.
 */
package com.galrero.contractor.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.galrero.contractor.R;

public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context) {
        super(context);

        init();
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The four-argument platform constructor exists only from Lollipop on, so this one is marked
     * for that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the resource
        // colour.
        getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray), PorterDuff.Mode.SRC_IN);
    }
}
