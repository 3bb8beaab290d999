/*
 * Holds the presentation state for one quiz card: the question and choices from the question the
 * quiz manager supplies at construction, five independent selection flags, an explanation flag,
 * and which kind of card to show. The question is read once, while the title, tally and total time
 * are read from the manager on each call. getCardView builds a new view for the current card type,
 * passing this model and the callback to question cards and the manager's tally and time to the
 * result cards.
 */
package com.galrero.contractor.ui.training;

import android.content.Context;
import android.view.View;

import com.galrero.contractor.views.PodResultsView;
import com.galrero.contractor.views.QuestionView;
import com.galrero.contractor.views.QuizResultsView;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.models.training.Question;

public class QuestionViewModel {

    /**
     * Assigned once in the constructor and never reassigned, so showing a different question needs
     * a new view model.
     */
    private Question question;
    private QuizManager quizManager;
    /**
     * The five choice flags are independent; setting one never clears the others, so several can
     * be true at once.
     */
    private boolean choiceASelected;
    private boolean choiceBSelected;
    private boolean choiceCSelected;
    private boolean choiceDSelected;
    private boolean choiceESelected;
    private boolean showExplanation;
    private QuestionView.QuestionViewCallback callback;
    private CardViewType cardViewType;

    public QuestionViewModel(QuizManager quizManager, QuestionView.QuestionViewCallback callback) {
        this.quizManager = quizManager;
        this.question = quizManager.getQuestion();
        this.callback = callback;
        // Every model starts as a question card; callers switch to a results card through
        // setCardViewType.
        cardViewType = CardViewType.QUESTION_VIEW;
    }

    public String getQuestion() {
        return question.getQuestion();
    }

    public String getQuestionTitle() {
        return quizManager.getCurrentQuestionTitle();
    }

    public String getAnswer() {
        return question.getAnswer();
    }

    public String getChoiceA() {
        return question.getChoiceA();
    }

    public String getChoiceB() {
        return question.getChoiceB();
    }

    public String getChoiceC() {
        return question.getChoiceC();
    }

    public String getChoiceD() {
        return question.getChoiceD();
    }

    public String getChoiceE() { return question.getChoiceE(); }

    public String getExplanation() {
        return question.getExplanation();
    }

    public String getQuestionTally() {
        // With 3 correct out of 5 questions this gives "3 / 5"; %s prints the count and the
        // String.valueOf result the same way.
        return String.format("%1$s / %2$s", quizManager.getQuizCorrectCount(), String.valueOf(quizManager.getTotalQuestionsForQuiz()));
    }

    public boolean isChoiceASelected() {
        return choiceASelected;
    }

    public void setChoiceASelected(boolean choiceASelected) {
        this.choiceASelected = choiceASelected;
    }

    public boolean isChoiceBSelected() {
        return choiceBSelected;
    }

    public void setChoiceBSelected(boolean choiceBSelected) {
        this.choiceBSelected = choiceBSelected;
    }

    public boolean isChoiceCSelected() {
        return choiceCSelected;
    }

    public void setChoiceCSelected(boolean choiceCSelected) {
        this.choiceCSelected = choiceCSelected;
    }

    public boolean isChoiceDSelected() {
        return choiceDSelected;
    }

    public void setChoiceDSelected(boolean choiceDSelected) {
        this.choiceDSelected = choiceDSelected;
    }

    public boolean isChoiceESelected() {
        return choiceESelected;
    }

    public void setChoiceESelected(boolean choiceESelected) {
        this.choiceESelected = choiceESelected;
    }

    public boolean showExplanation() {
        return showExplanation;
    }

    public void shouldShowExplanation(boolean showExplanation) {
        this.showExplanation = showExplanation;
    }

    public String getTotalTime() {
        return quizManager.getTotalTime();
    }

    /**
     * Each call constructs a new view, so repeated calls return separate instances.
     */
    public View getCardView(Context context) {
        switch (cardViewType) {
            case QUESTION_VIEW:
                return new QuestionView(context, this, callback);
            case QUIZ_RESULTS_VIEW:
                // The tally and time are read once here, so a results card shows the values from
                // the moment it was built.
                return new QuizResultsView(context, getQuestionTally(), quizManager.getTotalTime());
            case POD_RESULTS_VIEW:
                return new PodResultsView(context, quizManager.getTotalTime());
            default:
                // All three constants are handled above, so this branch is only reached if a
                // constant is added to CardViewType without a matching case.
                throw new RuntimeException("Unknown cardView type");
        }
    }

    public void setCardViewType(CardViewType cardViewType) {
        this.cardViewType = cardViewType;
    }

    public CardViewType getCardViewType() {
        return cardViewType;
    }

    public enum CardViewType {QUESTION_VIEW, QUIZ_RESULTS_VIEW, POD_RESULTS_VIEW}
}
