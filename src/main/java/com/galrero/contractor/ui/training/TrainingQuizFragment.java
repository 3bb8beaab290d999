/*
 * Runs one timed quiz. In onCreate it takes the current pod from the shared QuizManager, registers
 * itself for time updates and starts the timer. It then shows one question at a time in a card
 * that QuestionViewModel builds. When QuestionView reports an answer through showExplanation, the
 * fragment counts it, stops the timer, posts a score, and reveals either the next-question button
 * or the see-results button. See results swaps the card for a quiz or pod results view and moves
 * the manager to the next quiz, from which the user can open that quiz's content page, start it
 * directly, or return to the training menu.
 */
package com.galrero.contractor.ui.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.ui.dialog.ExitTrainingDialogFragment;
import com.galrero.contractor.views.QuestionView;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.models.training.Pod;
import com.galrero.contractor.webservices.models.training.ScoreRequestBody;
import com.stablekernel.standardlib.Log;

import javax.inject.Inject;

public class TrainingQuizFragment extends TrackableFragment implements QuestionView.QuestionViewCallback, QuizManager.QuizTimeListener {

    /**
     * Request code given to the exit dialog through setTargetFragment. onActivityResult accepts
     * only this value and throws on any other.
     */
    private static final int REQUEST_EXIT_QUIZ = 0;

    public static final String TAG = TrainingQuizFragment.class.getSimpleName();

    @Inject
    QuizManager quizManager;

    @Inject
    TrainingManager trainingManager;

    private TextView questionTrackerTextView;
    private TextView timeTrackerTextView;
    private TextView quizTitleTextView;
    private TextView explanationTextView;
    private Button nextQuestionButton;
    private Button nextQuizButton;
    private Button trainingMenuButton;
    private Button seeResultsButton;
    private CardView questionCardView;
    private Toolbar toolbar;

    /**
     * Holds the current question. It is replaced on every next-question tap, and see results
     * reuses it to switch its card type, so it must be non-null before any button is pressed.
     */
    private QuestionViewModel questionViewModel;
    /**
     * Always this fragment. It is passed to every QuestionViewModel so that answers come back to
     * showExplanation.
     */
    private QuestionView.QuestionViewCallback callback;
    /**
     * Read once in onCreate and used only for the titles, so a later change to the manager's
     * current pod does not rename this screen.
     */
    private Pod pod;

    public TrainingQuizFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments because all quiz state comes from QuizManager. The manager must already
     * point at the wanted quiz before this fragment is added.
     */
    public static TrainingQuizFragment newInstance() {
        return new TrainingQuizFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContractorApplication.getComponent().inject(this);
        // Retaining the instance keeps questionViewModel and pod when the view is recreated.
        // onViewCreated relies on this when it gets a non-null bundle and skips building a view
        // model.
        setRetainInstance(true);

        quizManager.getTotalQuestionsForQuiz();
        // The listener is registered before startQuizTimer is called, and onTimeChanged writes
        // each formatted update into the time label.
        quizManager.setQuizTimeListener(this);
        pod = quizManager.getCurrentQuizPod();
        callback = this;
        quizManager.startQuizTimer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_quiz, container, false);

        questionTrackerTextView = rootView.findViewById(R.id.questions_tracker_textView);
        timeTrackerTextView = rootView.findViewById(R.id.time_tracker_textView);
        quizTitleTextView = rootView.findViewById(R.id.quiz_title_textView);
        explanationTextView = rootView.findViewById(R.id.explanation_textView);
        nextQuestionButton = rootView.findViewById(R.id.next_question_button);
        nextQuizButton = rootView.findViewById(R.id.next_quiz_button);
        trainingMenuButton = rootView.findViewById(R.id.training_menu_button);
        seeResultsButton = rootView.findViewById(R.id.see_results_button);
        questionCardView = rootView.findViewById(R.id.card_view);
        toolbar = rootView.findViewById(R.id.action_bar_toolbar);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.back_arrow_dark_gray);
        // The title is the pod name and the quiz title joined by the var_quiz_title format. The
        // same text goes into quizTitleTextView on larger screens.
        toolbar.setTitle(getString(R.string.var_quiz_title, pod.getName(), quizManager.getCurrentQuizTitle()));
        toolbar.setNavigationOnClickListener(v -> handleBackNavigation());

        // On phones the toolbar already carries the title, so the in-page title is hidden.
        if (getResources().getBoolean(R.bool.is_phone)) {
            quizTitleTextView.setVisibility(View.GONE);
        } else {
            quizTitleTextView.setText(getString(R.string.var_quiz_title, pod.getName(), quizManager.getCurrentQuizTitle()));
        }

        // A null bundle means a fresh start. On recreation the retained view model is kept, so the
        // current question and its answered state survive.
        if (savedInstanceState == null) {
            questionViewModel = new QuestionViewModel(quizManager, callback);
        }
        // Time and tally are set here so that a recreated view shows current values at once,
        // without waiting for the next timer tick or answer.
        timeTrackerTextView.setText(questionViewModel.getTotalTime());
        questionTrackerTextView.setText(questionViewModel.getQuestionTally());
        setupCardUI();

        // The manager advances first, so the new view model is built for the next question. The
        // old card is removed because setupCardUI only adds views.
        nextQuestionButton.setOnClickListener(v -> {
            quizManager.proceedToNextQuestion();
            questionCardView.removeAllViews();
            questionViewModel = new QuestionViewModel(quizManager, callback);
            setupCardUI();
        });

        // Hides the explanation and this button, then shows exactly one of the next-quiz or
        // training-menu buttons.
        seeResultsButton.setOnClickListener(v -> {
            explanationTextView.setVisibility(View.GONE);
            questionCardView.removeAllViews();
            seeResultsButton.setVisibility(View.GONE);
            nextQuizButton.setVisibility(!quizManager.isPodComplete() ? View.VISIBLE : View.GONE);
            trainingMenuButton.setVisibility(quizManager.isPodComplete() ? View.VISIBLE : View.GONE);
            // isPodComplete is read before setPodComplete and proceedToNextQuiz. This means the
            // button choice and the card type both describe the quiz that just ended.
            if (quizManager.isPodComplete()) {
                quizManager.setPodComplete();
                questionViewModel.setCardViewType(QuestionViewModel.CardViewType.POD_RESULTS_VIEW);
            } else {
                questionViewModel.setCardViewType(QuestionViewModel.CardViewType.QUIZ_RESULTS_VIEW);
            }
            questionCardView.addView(questionViewModel.getCardView(getContext()));
            // Runs last, after the results card has been built from the finished quiz's state.
            quizManager.proceedToNextQuiz();
        });

        // Visible at start only when the quiz is finished and the timer is not running, for
        // example when the view is recreated after the last answer.
        seeResultsButton.setVisibility(quizManager.isQuizComplete() && !quizManager.isTimerRunning() ? View.VISIBLE : View.GONE);

        // proceedToNextQuiz has already moved the manager on. If the new quiz has a content URL,
        // its content page opens first; otherwise the quiz starts at once.
        nextQuizButton.setOnClickListener(v -> {
            if (quizManager.getCurrentQuizUrl() != null) {
                navigateToQuizContent();
            } else {
                navigateToNextQuiz();
            }
        });

        // Pops back-stack entries down to and including the one named TrainingMenuFragment.TAG.
        trainingMenuButton.setOnClickListener(v -> getFragmentManager().popBackStack(TrainingMenuFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE));

        // Called after the text views and listeners above exist.
        quizManager.setupTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On OK, progress is cleared before the pop so the manager does not keep the half-done
        // quiz. Any other result leaves the quiz and timer as they are.
        switch (requestCode) {
            case REQUEST_EXIT_QUIZ:
                if (resultCode == Activity.RESULT_OK) {
                    quizManager.clearQuizProgress();
                    getFragmentManager().popBackStack();
                }
                break;
            default:
                throw new RuntimeException("Invalid request in Training Menu");
        }
    }

    @Override
    public String getTrackingTag() {
        return TAG;
    }

    @Override
    public void showExplanation(boolean correctAnswer) {
        int score = correctAnswer ? 1 : 0;
        if (correctAnswer) {
            quizManager.incrementQuizCorrectCount();
        }
        // The timer is stopped before the total time and question time are read, so the shown time
        // matches the time that is sent.
        quizManager.stopTimer();
        timeTrackerTextView.setText(quizManager.getTotalTime());
        questionTrackerTextView.setText(questionViewModel.getQuestionTally());
        nextQuestionButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        nextQuestionButton.setEnabled(true);
        nextQuestionButton.setVisibility(View.VISIBLE);
        explanationTextView.setText(questionViewModel.getExplanation());
        // The explanation appears only on larger screens; on phones it stays hidden.
        explanationTextView.setVisibility(getResources().getBoolean(R.bool.is_phone) ? View.GONE : View.VISIBLE);
        ScoreRequestBody scoreRequestBody = new ScoreRequestBody(trainingManager.getTrainingCenterid(), score,
                quizManager.getQuestionTime(), quizManager.getQuestion().getId());
        // Fire-and-forget: success and failure are both only logged, and the screen does not wait
        // for the reply.
        trainingManager.updateScore(scoreRequestBody).subscribe(response -> Log.e(TAG, response.toString(), null),
                throwable -> Log.e(TAG, throwable.getMessage(), throwable.getCause()));

        // After the last answer, see results takes the place of the next-question button.
        if (quizManager.isQuizComplete()) {
            nextQuestionButton.setVisibility(View.GONE);
            seeResultsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimeChanged(String formattedTime) {
        timeTrackerTextView.setText(formattedTime);
    }

    /**
     * While the quiz is unfinished, asks for confirmation through a dialog aimed at this fragment,
     * so its answer arrives in onActivityResult. Once the quiz is finished, it pops without
     * asking.
     */
    public void handleBackNavigation() {
        if (!quizManager.isQuizComplete()) {
            ExitTrainingDialogFragment exitTrainingDialog = ExitTrainingDialogFragment.newInstance(
                    getString(R.string.exit_quiz), getString(R.string.exit_quiz_message));
            exitTrainingDialog.setTargetFragment(TrainingQuizFragment.this, REQUEST_EXIT_QUIZ);
            exitTrainingDialog.show(getFragmentManager(), TrainingMenuFragment.TAG);
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Adds the view model's card and sets the buttons to match its type. It never removes the old
     * card, so callers must clear the card view first.
     */
    private void setupCardUI() {
        switch (questionViewModel.getCardViewType()) {
            case QUESTION_VIEW:
                questionCardView.addView(questionViewModel.getCardView(getContext()));

                // The next-question button is enabled, and shown in the background color, only
                // once the question has been answered. Until then it is dark gray and disabled.
                nextQuestionButton.setEnabled(questionViewModel.showExplanation());
                nextQuestionButton.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        questionViewModel.showExplanation() ? R.color.background : R.color.dark_gray));
                // Phones hide the button entirely until the question is answered; larger screens
                // show it disabled.
                nextQuestionButton.setVisibility((getResources().getBoolean(R.bool.is_phone)
                        && !questionViewModel.showExplanation()) ? View.GONE : View.VISIBLE);

                explanationTextView.setText(questionViewModel.getExplanation());
                explanationTextView.setVisibility(!questionViewModel.showExplanation() || getResources().getBoolean(R.bool.is_phone)
                        ? View.GONE : View.VISIBLE);
                break;

            case QUIZ_RESULTS_VIEW:
                questionCardView.addView(questionViewModel.getCardView(getContext()));
                nextQuizButton.setVisibility(View.VISIBLE);
                break;

            case POD_RESULTS_VIEW:
                questionCardView.addView(questionViewModel.getCardView(getContext()));
                trainingMenuButton.setVisibility(View.VISIBLE);
                break;

            default:
                // Any card type not handled above throws.
                throw new RuntimeException("Unknown cardView type");
        }
    }

    private void navigateToNextQuiz() {
        // The timer flag is set before the new fragment is created, as on the content page's start
        // button. The replace goes on the back stack, so Training Menu pops it with the rest.
        quizManager.setTimerRunning(true);
        getFragmentManager().beginTransaction()
                .replace(R.id.main_container, TrainingQuizFragment.newInstance(), TAG)
                .addToBackStack(TAG)
                .commit();
    }

    /**
     * Opens the content page for the quiz that is now current. Its start button later pushes a new
     * quiz fragment. The entry is named with this fragment's TAG.
     */
    private void navigateToQuizContent() {
        getFragmentManager().beginTransaction()
                .replace(R.id.main_container, TrainingVideoFragment.newInstance(), TrainingVideoFragment.TAG)
                .addToBackStack(TAG)
                .commit();
    }
}
