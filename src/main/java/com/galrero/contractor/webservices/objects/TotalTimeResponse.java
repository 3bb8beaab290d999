/*
 * Gson-mapped total time value read from the "totalTime" key.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;

public class TotalTimeResponse {

    @SerializedName("totalTime")
    private double totalTime;

    public double getTotalTime() {
        return totalTime;
    }
}
