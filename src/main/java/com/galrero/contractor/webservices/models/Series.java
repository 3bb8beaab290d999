/*
 * Gson-mapped series of product groups, reached from a WHLine's series list. Both getters return
 * the stored fields directly, and each is null when its key is missing from the JSON.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Series implements Serializable {

    @SerializedName("SeriesName")
    String seriesName;

    @SerializedName("ProductGroups")
    List<ProductGroup> productGroups;

    public Series() {
    }

    public List<ProductGroup> getProductGroups() {
        return productGroups;
    }

    public String getSeriesName() {
        return this.seriesName;
    }
}
