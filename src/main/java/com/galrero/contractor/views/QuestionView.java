/*
 * Quiz question view built in code from a QuestionViewModel. It shows the question, choices A and
 * B and up to three optional choices, marks picks right or wrong, and tells a callback when the
 * correct choice is picked. A click goes through onClick, which first records the pick in the
 * model via saveViewState and then draws the icon. The constructor replays the model's selection
 * flags through setViewState, so a view rebuilt from the same model shows earlier picks again. On
 * phones it also switches between a question panel and an answer panel using the model's
 * showExplanation flag.
 */
package com.galrero.contractor.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrero.contractor.R;
import com.galrero.contractor.ui.training.QuestionViewModel;

@SuppressLint("ViewConstructor")
public class QuestionView extends LinearLayout implements View.OnClickListener {
    private TextView choiceATextView, choiceBTextView, choiceCTextView, choiceDTextView,
            choiceETextView;
    private LinearLayout answerLayout, questionLayout;
    private RelativeLayout secondRowLayout, thirdRowLayout;
    /**
     * Starts true and turns false only on a wrong click in onClick. Wrong picks restored through
     * setViewState leave it unchanged.
     */
    private boolean isCorrect = true;

    private QuestionViewModel question;
    private QuestionViewCallback callback;
    /**
     * Choices are matched to this by trimmed text, not by position, so two choices with the same
     * text would both count as correct.
     */
    private String correctAnswer;
    private Context context;

    /**
     * These three standard constructors throw, so the view can only be built with a model and a
     * callback.
     */
    public QuestionView(Context context) {
        super(context);
        throw new RuntimeException("Do not use this constructor");
    }

    public QuestionView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        throw new RuntimeException("Do not use this constructor");
    }

    public QuestionView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        throw new RuntimeException("Do not use this constructor");
    }

    public QuestionView(Context context, QuestionViewModel question, QuestionViewCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.question = question;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.question_view, this, true);

        TextView questionNumberTextView = view.findViewById(R.id.question_number_textView);
        TextView questionTextView = view.findViewById(R.id.question_textView);
        choiceATextView = view.findViewById(R.id.choice_a_textView);
        choiceBTextView = view.findViewById(R.id.choice_b_textView);
        choiceCTextView = view.findViewById(R.id.choice_c_textView);
        choiceDTextView = view.findViewById(R.id.choice_d_textView);
        choiceETextView = view.findViewById(R.id.choice_e_textView);
        secondRowLayout = view.findViewById(R.id.row_two_layout);
        thirdRowLayout = view.findViewById(R.id.row_three_layout);

        // Set before any setViewState call below, because setViewState compares choice text
        // against it.
        correctAnswer = question.getAnswer();

        // A and B are always filled and clickable. C to E are checked for null further down.
        choiceATextView.setText(question.getChoiceA().trim());
        choiceBTextView.setText(question.getChoiceB().trim());
        choiceATextView.setOnClickListener(this);
        choiceBTextView.setOnClickListener(this);

        questionTextView.setText(question.getQuestion().trim());
        questionNumberTextView.setText(view.getContext().getString(R.string.var_question, question.getQuestionTitle()));

        // The is_phone resource picks the layout variant. onClick checks the same flag before
        // touching the phone-only panels.
        if (view.getContext().getResources().getBoolean(R.bool.is_phone)) {

            //Phones specific
            questionLayout = view.findViewById(R.id.question_layout);
            // These two panels are found only on phones and stay null on tablets. For that reason
            // onClick checks is_phone, and the LinearLayout branch of setViewState is reached only
            // from this branch.
            answerLayout = view.findViewById(R.id.answer_layout);
            TextView correctChoiceTextView = view.findViewById(R.id.correct_choice_textView);
            TextView explanationTextView = view.findViewById(R.id.explanation_textView);

            // On phones each optional choice is its own view, made visible only when the model has
            // it.
            if (question.getChoiceC() != null) {
                choiceCTextView.setVisibility(VISIBLE);
                choiceCTextView.setText(question.getChoiceC().trim());
                choiceCTextView.setOnClickListener(this);
            }
            if (question.getChoiceD() != null) {
                choiceDTextView.setVisibility(VISIBLE);
                choiceDTextView.setText(question.getChoiceD().trim());
                choiceDTextView.setOnClickListener(this);
            }
            if (question.getChoiceE() != null) {
                choiceETextView.setVisibility(VISIBLE);
                choiceETextView.setText(question.getChoiceE().trim());
                choiceETextView.setOnClickListener(this);
            }

            correctChoiceTextView.setText(question.getAnswer().trim());
            explanationTextView.setText(question.getExplanation().trim());

            // Each call takes the LinearLayout branch of setViewState, which sets the visibility
            // of both panels from the model's showExplanation flag.
            setViewState(answerLayout);
            setViewState(questionLayout);

        } else {
            //Tablet specific
            secondRowLayout = view.findViewById(R.id.row_two_layout);
            thirdRowLayout = view.findViewById(R.id.row_three_layout);

            // On tablets the second row is shown only when choice C exists. D's text and listener
            // are set, but its row's visibility follows C. The third row follows E.
            if (question.getChoiceC() != null) {
                secondRowLayout.setVisibility(VISIBLE);
                choiceCTextView.setText(question.getChoiceC().trim());
                choiceCTextView.setOnClickListener(this);

            }

            if (question.getChoiceD() != null) {
                choiceDTextView.setText(question.getChoiceD().trim());
                choiceDTextView.setOnClickListener(this);

            }

            if (question.getChoiceE() != null) {
                thirdRowLayout.setVisibility(VISIBLE);
                choiceETextView.setText(question.getChoiceE().trim());
                choiceETextView.setOnClickListener(this);

            }

        }
        //Restores the previously selected answers stored in the model
        if (question.isChoiceASelected()) {
            // If a restored pick matches the correct text, setViewState also disables every
            // choice, so an answered question stays locked.
            setViewState(choiceATextView);
        }
        if (question.isChoiceBSelected()) {
            setViewState(choiceBTextView);
        }
        if (question.isChoiceCSelected()) {
            setViewState(choiceCTextView);
        }
        if (question.isChoiceDSelected()) {
            setViewState(choiceDTextView);
        }
        if (question.isChoiceESelected()) {
            setViewState(choiceETextView);
        }

        //Set Data
        questionTextView.setText(question.getQuestion().trim());
        questionNumberTextView.setText(view.getContext().getString(R.string.var_question, question.getQuestionTitle()));
    }

    @Override
    public void onClick(View view) {

        // The cast holds because this listener is attached only to the choice TextViews.
        TextView selectedAnswer = ((TextView) view);

        // The pick is saved before checking it, so wrong picks are stored too and come back with
        // the wrong icon on restore.
        saveViewState(selectedAnswer);

        // Both sides are trimmed. For example, a choice shown as " Paris " matches the answer
        // "Paris", and the correct branch runs.
        if (selectedAnswer.getText().toString().trim().equals(correctAnswer.trim())) {
            selectedAnswer.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_correct_answer), null, null, null);

            // isCorrect is false here if any wrong choice was clicked earlier on this view, and
            // true otherwise.
            callback.showExplanation(isCorrect);

            if (context.getResources().getBoolean(R.bool.is_phone)) {
                questionLayout.setVisibility(GONE);
                answerLayout.setVisibility(VISIBLE);
            }

            // Stored in the model so that a rebuilt phone view opens on the answer panel through
            // setViewState.
            question.shouldShowExplanation(true);

            disableChoices();

        } else {
            selectedAnswer.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_wrong_answer), null, null, null);
            // Choices stay enabled after a wrong pick, so the user can keep picking until the
            // right one.
            isCorrect = false;
        }
    }

    /**
     * Maps the clicked view's id to the model's matching flag. Flags are only set to true here,
     * never cleared, and an unmatched id changes nothing.
     */
    public void saveViewState(TextView selectedAnswer) {
        // stores the selected choice in the model so the user's answers can be restored later
        switch (selectedAnswer.getId()) {
            case R.id.choice_a_textView:
                question.setChoiceASelected(true);
                break;
            case R.id.choice_b_textView:
                question.setChoiceBSelected(true);
                break;
            case R.id.choice_c_textView:
                question.setChoiceCSelected(true);
                break;
            case R.id.choice_d_textView:
                question.setChoiceDSelected(true);
                break;
            case R.id.choice_e_textView:
                question.setChoiceESelected(true);
                break;
        }
    }

    /**
     * For a choice TextView this draws the right or wrong icon, and it locks all choices when the
     * text is correct. For a LinearLayout it sets the two phone panels from the model. Any other
     * view type is ignored.
     */
    public void setViewState(View view) {
        if(view instanceof TextView) {
            TextView selectedAnswer = (TextView) view;
            if (selectedAnswer.getText().toString().trim().equals(correctAnswer.trim())) {
                selectedAnswer.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_correct_answer), null, null, null);
                disableChoices();
            } else {
                selectedAnswer.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_wrong_answer), null, null, null);
            }
        } else if(view instanceof  LinearLayout) {
                // The two panels always get opposite visibilities, so exactly one of them is
                // shown.
                answerLayout.setVisibility(question.showExplanation() ? VISIBLE : GONE);
                questionLayout.setVisibility(!question.showExplanation() ? VISIBLE : GONE);
        }
    }

    /**
     * Called from onClick only when the correct choice is clicked, never during restore. The flag
     * tells whether no wrong click came before it.
     */
    public interface QuestionViewCallback {
        void showExplanation(boolean isCorrect);
    }

    /**
     * All five choice views are disabled, including ones left hidden because the model has no such
     * choice.
     */
    public void disableChoices() {
        choiceATextView.setEnabled(false);
        choiceBTextView.setEnabled(false);
        choiceCTextView.setEnabled(false);
        choiceDTextView.setEnabled(false);
        choiceETextView.setEnabled(false);
    }
}
