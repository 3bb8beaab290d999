/*
 * Gson-mapped catalog category holding its WHLine entries, the level between Residential and
 * WHLine. ParentCategoryName is read by Gson but has no getter here.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WHCategory implements Serializable {

    @SerializedName("ParentCategoryName")
    String parentCategoryName;

    @SerializedName("CategoryName")
    String categoryName;

    @SerializedName("WHLines")
    List<WHLine> whLines;

    public WHCategory() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the stored list itself without copying it.
     */
    public List<WHLine> getWHLines() {
        return whLines;
    }
}
