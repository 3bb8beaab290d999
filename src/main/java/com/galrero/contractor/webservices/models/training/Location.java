/*
 * Gson-mapped location holding an id and an active-session flag. Pod declares its own nested
 * Location, which its location field uses instead.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("hasActiveSession")
    private boolean hasActiveSession;

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public boolean hasActiveSession() {
        return hasActiveSession;
    }
}
