/*
 * Gson-mapped home screen icon with a display name, target, link and image URL.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeIcon implements Serializable {

    private static final String TRAINING_TITLE = "Training";


    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("Target")
    private String target;

    @SerializedName("URL")
    private String url;

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() { return imageUrl; }

    public String getTarget() { return target; }

    /**
     * A null value and an empty string both count as having no URL.
     */
    public boolean hasUrl() {
        return url != null && !url.equals("");
    }

    public boolean hasTarget() {
        return target != null && !target.equals("");
    }

    /**
     * An icon whose display name is exactly "Training" is excluded. A null displayName throws
     * NullPointerException here.
     */
    public boolean isHomeScreenIcon() {
        return !displayName.equals(TRAINING_TITLE);
    }
}
