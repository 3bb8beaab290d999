/*
 * Gson model of one multiple-choice quiz question: its text, five choice fields from A to E, its
 * answer and an explanation. Each field is read from the JSON key its annotation names. The class
 * offers only getters, so a question keeps the values it was built with.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable {

    /**
     * A primitive int, so a question read without this key has an id of 0 rather than null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("choiceA")
    private String choiceA;

    @SerializedName("choiceB")
    private String choiceB;

    @SerializedName("choiceC")
    private String choiceC;

    @SerializedName("choiceD")
    private String choiceD;

    @SerializedName("choiceE")
    private String choiceE;

    @SerializedName("explanation")
    private String explanation;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public String getChoiceE() {
        return choiceE;
    }

    public String getExplanation() {
        return explanation;
    }
}
