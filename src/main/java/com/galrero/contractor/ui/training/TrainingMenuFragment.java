/*
 * Shows the training menu: overall progress and time from the quiz manager, plus a list of pods
 * whose buttons start a quiz. Each onResume rebuilds the list from the manager, shows a toast if
 * training is complete and then resets quiz progress, or finishes the activity when the manager
 * has no training data. Starting a pod stores it in the manager and pushes either the video
 * fragment, when a content URL exists, or the quiz fragment with its timer running. Leaving early
 * goes through a confirmation dialog whose result comes back in onActivityResult and clears
 * progress before finishing.
 */
package com.galrero.contractor.ui.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.R;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.ui.dialog.ExitTrainingDialogFragment;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.models.training.Pod;
import com.stablekernel.standardlib.ToastUtil;

import javax.inject.Inject;

public class TrainingMenuFragment extends TrackableFragment implements PodContentViewHolder.PodContentCallback {

    public static final String TAG = "TrainingMenuFragment";
    /**
     * Request code the exit dialog returns with; onActivityResult throws for any other code.
     */
    private static final int REQUEST_EXIT_TRAINING = 0;
    private RecyclerView podContentRecyclerView;
    private TextView questionTrackerTextView;
    private TextView timeTrackerTextView;
    private Toolbar toolbar;
    /**
     * Set to this in onCreateView and handed to each new adapter built in onResume.
     */
    private PodContentViewHolder.PodContentCallback podContentCallback;
    @Inject QuizManager quizManager;

    // -- Lifecycle methods --

    public static TrainingMenuFragment newInstance() {
        return new TrainingMenuFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContractorApplication.getComponent().inject(this);
        // The instance survives configuration changes, but views are looked up again in each
        // onCreateView, so the view fields always point at the current layout.
        setRetainInstance(true);
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_menu, container, false);
        podContentRecyclerView = view.findViewById(R.id.pod_content_recyclerView);
        questionTrackerTextView = view.findViewById(R.id.questions_tracker_textView);
        timeTrackerTextView = view.findViewById(R.id.time_tracker_textView);
        toolbar = view.findViewById(R.id.action_bar_toolbar);
        podContentCallback = this;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       setupActionBarToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the quiz or video through the back
        // stack, so progress, time and the list are rebuilt from the manager's latest state.
        if (quizManager.hasTrainingData()) {
            questionTrackerTextView.setText(getString(R.string.var_quiz_progress, quizManager.getTotalAnsweredCorrect(), quizManager.getTotalQuestions()));
            timeTrackerTextView.setText(quizManager.getTotalTime());
            podContentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            TrainingMenuAdapter trainingMenuAdapter = new TrainingMenuAdapter(quizManager.getTrainingPods(), getActivity(), podContentCallback);
            podContentRecyclerView.setAdapter(trainingMenuAdapter);
            // The toast repeats on every resume while training stays complete.
            if (quizManager.isTrainingComplete()) {
                ToastUtil.show(getActivity(), getString(R.string.training_complete));
            }
            // Called after the totals, the pod list and the completion check have been read, so
            // the screen reflects the values from before the reset.
            quizManager.resetQuizProgress();
        } else {
            getActivity().finish();
        }
    }

    // -- Overridden methods --

    @Override public String getTrackingTag() {
        return TAG;
    }

    @Override
    public void onStartQuizClicked(Pod pod) {
        // Set first, because the URL check below asks the manager rather than the pod.
        quizManager.setCurrentQuizPod(pod);
        // A non-null URL sends the user to the video first; a null URL goes straight to the quiz.
        if (quizManager.getCurrentQuizUrl() != null) {
            navigateToQuizContent();
        } else {
            navigateToQuiz();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case REQUEST_EXIT_TRAINING:
                // Any other result leaves training state as it is and keeps the menu showing.
                if(resultCode == Activity.RESULT_OK) {
                    quizManager.clearTrainingProgress();
                    getActivity().finish();
                }
                break;
            default:
                throw new RuntimeException("Invalid request in Training Menu");
        }
    }

    // -- Private methods --

    private void setupActionBarToolbar() {
        toolbar.setTitle(R.string.training_mode);
        toolbar.setNavigationIcon(R.drawable.back_arrow_dark_gray);
        toolbar.setNavigationOnClickListener(v -> handleBackNavigation());
    }

    private void navigateToQuizContent() {
        // Adding to the back stack lets back return to this menu, which triggers onResume and a
        // refresh.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_container, TrainingVideoFragment.newInstance(), TrainingVideoFragment.TAG)
                .addToBackStack(TAG)
                .commit();
    }

    private void navigateToQuiz() {
        // Only this direct path starts the timer here; the video path does not touch it.
        quizManager.setTimerRunning(true);
        getFragmentManager().beginTransaction()
                .replace(R.id.main_container, TrainingQuizFragment.newInstance(), TrainingQuizFragment.TAG)
                .addToBackStack(TAG)
                .commit();
    }

    public void handleBackNavigation() {
        // Incomplete training asks for confirmation first; complete training finishes right away
        // without clearing progress.
        if(!quizManager.isTrainingComplete()) {
            ExitTrainingDialogFragment exitTrainingDialogFragment = ExitTrainingDialogFragment.newInstance(getString(R.string.exit_training_mode), getString(R.string.exit_training_message));
            // The target fragment and request code route the dialog's result back to
            // onActivityResult on this fragment.
            exitTrainingDialogFragment.setTargetFragment(this, REQUEST_EXIT_TRAINING);
            exitTrainingDialogFragment.show(getFragmentManager(), TAG);
        } else {
            getActivity().finish();
        }
    }
}
