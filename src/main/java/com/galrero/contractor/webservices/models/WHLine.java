/*
 * Gson-mapped product line holding its Series entries, the level between WHCategory and Series.
 * The list getter returns the stored field itself.
 */
package com.galrero.contractor.webservices.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WHLine implements Serializable {

    @SerializedName("LineName")
    String lineName;

    @SerializedName("Series")
    List<Series> seriesList;

    public WHLine() {
    }

    public String getLineName() {
        return this.lineName;
    }

    public List<Series> getSeriesList() {
        return seriesList;
    }
}
