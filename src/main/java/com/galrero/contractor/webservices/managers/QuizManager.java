/*
 * Tracks a user's way through training quizzes: one pod at a time, one quiz per beacon in that
 * pod, and a list of questions per quiz. The pod is set first, then getTotalQuestionsForQuiz
 * builds the question list that getQuestion and isQuizComplete read. Index counters wrap to zero
 * after the last item. Correct answers from each quiz are folded into a running total when moving
 * on. A Handler-driven runnable ticks once a second and reports elapsed quiz time to the listener
 * while the running flag is set. Time accumulates in totalTime across stop and resume slices.
 */
package com.galrero.contractor.webservices.managers;

import android.os.Handler;

import com.galrero.contractor.webservices.models.training.Beacon;
import com.galrero.contractor.webservices.models.training.Pod;
import com.galrero.contractor.webservices.models.training.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class QuizManager {

    private static final String TAG = QuizManager.class.getSimpleName();

    private TrainingManager trainingManager;
    private Pod currentQuizPod;
    private List<Question> currentQuizQuestions;
    private QuizTimeListener quizTimeListener;
    private Handler timerHandler;
    private Runnable timerRunnable;

    private boolean hasStartedQuiz = false;
    private boolean isTimerRunning = false;

    private int totalAnsweredCorrect = 0;
    private int currentQuizIndex = 0;
    private int currentQuestionIndex = 0;
    private int quizCorrectCount = 0;
    private long quizStartTime = 0;
    private long totalTime = 0;
    private long questionTime = 0;

    @Inject
    public QuizManager(TrainingManager trainingManager) {
        this.trainingManager = trainingManager;
    }

    public boolean hasTrainingData() {
        return trainingManager.getTrainingCenterData() != null;
    }

    /**
     * Sorts the training data's own list in place by pod id compared as Integers (2 before 10), so
     * the new order stays for later callers.
     */
    public List<Pod> getTrainingPods() {
        List<Pod> pods = trainingManager.getTrainingCenterData().getTrainingPods();

        Collections.sort(pods, (pod, pod2) ->
                Integer.valueOf(pod.getId()).compareTo((Integer.valueOf(pod2.getId())))
        );

        return pods;
    }

    public String getTotalQuestions() {
        int count = 0;

        // Sums question counts over every beacon in every pod: two pods of three beacons with four
        // questions each gives "24".
        for(Pod pod : trainingManager.getTrainingCenterData().getTrainingPods()) {
            for(Beacon beacon : pod.getBeacons()) {
                count += beacon.getProduct().getQuestions().size();
            }
        }

        return String.valueOf(count);
    }

    public String getTotalAnsweredCorrect() {
        return String.valueOf(totalAnsweredCorrect);
    }

    public boolean isTrainingComplete() {
        // An empty pod list counts as complete.
        for(Pod pod : trainingManager.getTrainingCenterData().getTrainingPods()) {

            if (!pod.hasCompletedQuizzes()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Resets the current quiz's position and timing but keeps totalAnsweredCorrect, totalTime and
     * the pods' completion flags, which clearTrainingProgress also resets.
     */
    public void resetQuizProgress() {
        hasStartedQuiz = false;
        currentQuestionIndex = 0;
        quizCorrectCount = 0;
        currentQuizIndex = 0;
        quizStartTime = 0;
        questionTime = 0;
    }

    public void clearTrainingProgress() {
        hasStartedQuiz = false;
        currentQuestionIndex = 0;
        quizCorrectCount = 0;
        currentQuizIndex = 0;
        totalAnsweredCorrect = 0;
        quizStartTime = 0;
        totalTime = 0;

        for(Pod pod : trainingManager.getTrainingCenterData().getTrainingPods()) {
            pod.setHasCompletedQuizzes(false);
        }
    }

    public void setPodComplete() {
        // The flag is set on the pod found by id in the training data, not on the object held as
        // the current pod.
        trainingManager.getTrainingCenterData().getPodById(getCurrentQuizPod().getId()).setHasCompletedQuizzes(true);
    }

    public boolean isPodComplete() {
        // True while the index points at the pod's last beacon: with three beacons, index 2.
        return (currentQuizIndex + 1) == currentQuizPod.getBeacons().size();
    }

    public void setCurrentQuizPod(Pod pod) {
        currentQuizPod = pod;
    }

    public Pod getCurrentQuizPod() {
        return currentQuizPod;
    }

    public int getCurrentQuizIndex() {
        return currentQuizIndex;
    }

    public String getCurrentQuizTitle() {
        return String.valueOf(currentQuizIndex + 1);
    }

    public void incrementQuizCorrectCount() {
        quizCorrectCount++;
    }

    private void incrementCurrentQuizIndex() {
        if ( (currentQuizIndex + 1) == currentQuizPod.getBeacons().size() ) {
            currentQuizIndex = 0;
        }
        else {
            currentQuizIndex += 1;
        }
    }

    private void resetQuizCorrectCount() {
        // The current quiz's correct answers are added to the total before the per-quiz count and
        // question index are zeroed.
        totalAnsweredCorrect += quizCorrectCount;
        quizCorrectCount = 0;
        currentQuestionIndex = 0;
    }

    public boolean isQuizComplete() {
        // Needs currentQuizQuestions to have been built by getTotalQuestionsForQuiz; true only on
        // the last question with the timer stopped.
        return (currentQuestionIndex + 1) == currentQuizQuestions.size() && !isTimerRunning();
    }

    public String getQuizCorrectCount() {
        return String.valueOf(quizCorrectCount);
    }

    public void clearQuizProgress() {
        currentQuestionIndex = 0;
        quizCorrectCount = 0;
    }

    public void proceedToNextQuiz() {
        // The quiz index moves first and wraps to 0 after the last beacon; the counts are then
        // folded into the total.
        incrementCurrentQuizIndex();
        resetQuizCorrectCount();
    }

    public Question getQuestion() {
        return currentQuizQuestions.get(currentQuestionIndex);
    }

    public String getCurrentQuestionTitle() {
        return String.valueOf(currentQuestionIndex + 1);
    }

    public String getCurrentQuizUrl() {
        return getCurrentQuizPod()
                .getBeacons()
                .get(getCurrentQuizIndex())
                .getProduct()
                .getQuizPageUrl();
    }

    public int getTotalQuestionsForQuiz() {
        // Rebuilds currentQuizQuestions for the beacon at the current quiz index, so it must be
        // called again after the quiz index changes and before getQuestion.
        return getQuestionsForProduct().size();
    }

    private void incrementCurrentQuestionIndex() {
        if ( (currentQuestionIndex + 1) == currentQuizQuestions.size() ) {
            currentQuestionIndex = 0;
        }
        else {
            currentQuestionIndex += 1;
        }
    }

    public void proceedToNextQuestion() {
        incrementCurrentQuestionIndex();
        // The question clock is restarted here and again inside resumeQuizTimer, so it ends up
        // measuring from the resume.
        startQuestionTimer();
        resumeQuizTimer();
    }

    public void startQuizTimer() {
        // Leaves isTimerRunning unchanged, so the ticking runnable reports times only once
        // setTimerRunning or resumeQuizTimer sets the flag.
        quizStartTime = System.currentTimeMillis();
        startQuestionTimer();
        hasStartedQuiz = true;
        setupTimer();
    }

    private void resumeQuizTimer() {
        // A new slice starts now; time before the pause is expected to have been added to
        // totalTime by stopTimer.
        quizStartTime = System.currentTimeMillis();
        startQuestionTimer();
        isTimerRunning = true;
        setupTimer();
    }

    public void stopTimer() {
        // stopQuestionTimer turns questionTime from a start stamp into a duration, and the quiz
        // slice is added to totalTime; setupTimer must have run first so that timerHandler exists.
        stopQuestionTimer();
        pauseQuizTimer();
        isTimerRunning = false;
        timerHandler.removeCallbacks(timerRunnable);
    }

    private void pauseQuizTimer() {
        totalTime += System.currentTimeMillis() - quizStartTime;
        isTimerRunning = false;
        timerHandler.removeCallbacks(timerRunnable);
    }

    private long getElapsedTime() {
        // Adds the running slice to the stored total: 90,000 ms stored plus a 15,000 ms slice
        // gives 105,000.
        return totalTime + (System.currentTimeMillis() - quizStartTime);
    }

    public String getTotalTime() {
        return getFormattedTime(totalTime);
    }

    private void startQuestionTimer() {
        questionTime = System.currentTimeMillis();
    }

    private void stopQuestionTimer() {
        questionTime = System.currentTimeMillis() - questionTime;
    }

    public double getQuestionTime() {
        // Meaningful after stopTimer; whole seconds modulo 60: 75,400 ms gives 75 seconds and
        // returns 15.0.
        return (int) (questionTime / 1000) % 60 ;
    }

    private String getFormattedTime(long milliseconds) {
        // 125,000 ms gives 125 seconds, which is 2 minutes and 5 seconds, formatted "2:05".
        int seconds = (int) (milliseconds / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        return String.format(Locale.getDefault(), "%1$d:%2$02d", minutes, seconds);
    }

    public void setupTimer() {
        // A runnable from an earlier setup is stopped before it is replaced
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        // Create the Handler object on the calling thread's looper
        timerHandler = new Handler();

        timerRunnable = new Runnable() {
            @Override
            public void run() {
                //the pause or resume action needs to start or stop the Handler that controls the clock
                String time = getFormattedTime(getElapsedTime());

                if (isTimerRunning()) {
                    quizTimeListener.onTimeChanged(time);
                }

                // The runnable posts itself again each second until stopTimer or a later
                // setupTimer removes it.
                timerHandler.postDelayed(this, 1000);
            }
        };

        // Start the initial runnable task by posting through the handler
        timerHandler.postDelayed(timerRunnable, 0);
    }

    public boolean isTimerRunning() {
        return isTimerRunning;
    }

    public void setTimerRunning(boolean timerRunning) {
        isTimerRunning = timerRunning;
    }

    private List<Question> getQuestionsForProduct() {
        // A new list is filled with copies of the product's question references, so the product's
        // own list is never altered here.
        currentQuizQuestions = new ArrayList<Question>();

        for (Question question: currentQuizPod.getBeacons().get(currentQuizIndex).getProduct().getQuestions()) {
            currentQuizQuestions.add(question);
        }

        return currentQuizQuestions;
    }

    public void setQuizTimeListener(QuizTimeListener listener) {
        this.quizTimeListener = listener;
    }

    public interface QuizTimeListener {
        void onTimeChanged(String time);
    }
}
