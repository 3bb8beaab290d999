/*
 * Quiz results panel built in code that shows a correct-count string and a time-taken string, both
 * passed in already formatted. Only the three-argument constructor builds the view. The others,
 * including those used for XML inflation, throw.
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

public class QuizResultsView extends LinearLayout {

    public QuizResultsView(Context context, String questionsCorrect, String timeTaken) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout becomes this view's children and the lookups through
        // v find its text views.
        View v = layoutInflater.inflate(R.layout.quiz_results_view, this, true);

        TextView questionsCorrectTextView = v.findViewById(R.id.questions_correct_textView);
        TextView timeTakenTextView = v.findViewById(R.id.time_taken_textView);

        questionsCorrectTextView.setText(questionsCorrect);
        timeTakenTextView.setText(timeTaken);
    }

    /**
     * The exception comes after the required super call, so no panel exists without its two texts.
     */
    public QuizResultsView(Context context) {
        super(context);

        throw new RuntimeException("Do not use this constructor");
    }

    public QuizResultsView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        throw new RuntimeException("Do not use this constructor");
    }

    public QuizResultsView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        throw new RuntimeException("Do not use this constructor");
    }
}
