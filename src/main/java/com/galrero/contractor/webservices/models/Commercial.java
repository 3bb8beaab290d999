/*
 * Gson-mapped model of a category name and its product groups, both package-private fields with no
 * accessors here.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Commercial implements Serializable {

    @SerializedName("CategoryName")
    String categoryName;

    @SerializedName("ProductGroups")
    List<ProductGroup> productGroupList;

    public Commercial() {
    }
}
