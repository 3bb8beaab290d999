/*
 * Request body for posting a quiz score: a score, elapsed seconds, a training center id and the
 * question id wrapped as a nested object.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

public class ScoreRequestBody {
    @SerializedName("score")
    private int score;
    @SerializedName("question")
    private QuestionId questionId;
    @SerializedName("time")
    private double seconds;
    @SerializedName("trainingCenterId")
    private int trainingCenterid;

    /**
     * Takes the training center id first, unlike the field order; the question id is boxed into
     * {"id": n} under the "question" key.
     */
    public ScoreRequestBody(int trainingCenterId, int score, double seconds, int questionId) {
        this.score = score;
        this.seconds = seconds;
        this.questionId = new QuestionId(questionId);
        this.trainingCenterid = trainingCenterId;
    }

    private class QuestionId {
        @SerializedName("id")
        int id;

        public QuestionId(int id) {
            this.id = id;
        }
    }

}
