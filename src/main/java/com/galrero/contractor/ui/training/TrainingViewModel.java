/*
 * Gives the content screen its pod name, quiz title and page URL by combining a fixed pod with the
 * shared QuizManager.
 */
package com.galrero.contractor.ui.training;

import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.models.training.Pod;

public class TrainingViewModel {
    private Pod pod;
    private QuizManager quizManager;

    public TrainingViewModel(Pod pod, QuizManager quizManager) {
        this.pod = pod;
        this.quizManager = quizManager;
    }

    public String getPodName() {
        return pod.getName();
    }

    public String getQuizName() {
        return quizManager.getCurrentQuizTitle();
    }

    /**
     * The manager's current quiz index is used as a position in the pod's beacon list. For
     * example, index 2 reads the third beacon's product URL, so the index must be within the list.
     */
    public String getQuizPageUrl() {
        return pod.getBeacons().get(quizManager.getCurrentQuizIndex()).getProduct().getQuizPageUrl();
    }
}
