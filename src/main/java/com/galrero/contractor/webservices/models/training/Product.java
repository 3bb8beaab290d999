/*
 * Gson model of one training product: its name, its product and quiz page links, and its quiz
 * questions, each read from the JSON key its annotation names. Being Serializable, it can travel
 * in an Intent or Bundle.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("productPageUrl")
    private String productPageUrl;

    @SerializedName("quizPageUrl")
    private String quizPageUrl;

    /**
     * Starts as an empty list, so a product built without questions answers an empty list rather
     * than null.
     */
    @SerializedName("questions")
    private List<Question> questions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getProductPageUrl() {
        return productPageUrl;
    }

    public void setProductPageUrl(String productPageUrl) {
        this.productPageUrl = productPageUrl;
    }

    public String getQuizPageUrl() {
        return quizPageUrl;
    }

    public void setQuizPageUrl(String quizPageUrl) {
        this.quizPageUrl = quizPageUrl;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
