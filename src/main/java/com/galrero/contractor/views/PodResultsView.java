/*
 * Results panel built in code that shows a time-taken string passed to the constructor. Only the
 * two-argument constructor works. The standard view constructors, including those used for XML
 * inflation, throw, so this view must be created with the text.
 */
package com.galrero.contractor.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrero.contractor.R;

public class PodResultsView extends LinearLayout {

    public PodResultsView(Context context, String timeTaken) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.pod_results_view, this, true);

        TextView timeTakenTextView = v.findViewById(R.id.time_taken_textView);

        timeTakenTextView.setText(timeTaken);
    }

    /**
     * super must come first in Java, so the exception comes after it. No instance is built without
     * its time text.
     */
    public PodResultsView(Context context) {
        super(context);

        throw new RuntimeException("Do not use this constructor");
    }

    public PodResultsView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        throw new RuntimeException("Do not use this constructor");
    }

    public PodResultsView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        throw new RuntimeException("Do not use this constructor");
    }
}
