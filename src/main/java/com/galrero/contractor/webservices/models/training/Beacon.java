/*
 * Gson-mapped training beacon with an identifier, a display name, its pod and its product; it has
 * no setters, so its values come from deserialization.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Beacon implements Serializable {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("name")
    private String name;

    @SerializedName("pod")
    private Pod pod;

    @SerializedName("product")
    private Product product;

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public Pod getPod() {
        return pod;
    }

    /**
     * Can be null when the JSON has no product; TrainingCenterResponse.getTrainingPods checks this
     * before reading questions.
     */
    public Product getProduct() {
        return product;
    }
}
