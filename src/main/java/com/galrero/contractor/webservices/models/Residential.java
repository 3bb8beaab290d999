/*
 * Gson-mapped root of the residential catalog. It holds WHCategory entries, which hold WHLine
 * entries, which hold Series entries.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Residential implements Serializable {

    @SerializedName("WHCategories")
    List<WHCategory> whCategories;

    public Residential() {
    }

    /**
     * Returns the stored list itself, and it is null when the JSON has no WHCategories key.
     */
    public List<WHCategory> getWHCategories() {
        return whCategories;
    }
}
