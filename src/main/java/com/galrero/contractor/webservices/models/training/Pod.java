/*
 * Gson-mapped training pod that groups beacons under an id, name and nested location. Beacons can
 * be looked up by identifier. TrainingCenterResponse replaces the beacon list through setBeacons
 * when it narrows pods to those with quiz questions. The quiz-completion flag is filled in by
 * callers rather than relied on from the server.
 */
package com.galrero.contractor.webservices.models.training;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pod implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("location")
    private Location location;

    @SerializedName("name")
    private String name;

    /**
     * Starts as an empty list, so getBeacons is non-null when the JSON lacks a beacons key.
     */
    @SerializedName("beacons")
    private List<Beacon> beacons = new ArrayList<>();

    private boolean hasCompletedQuizzes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Beacon> getBeacons() {
        return beacons;
    }

    /**
     * Linear scan that returns the first beacon whose identifier equals id, or null when none
     * match; each beacon's identifier must be non-null.
     */
    public Beacon getBeaconById(String id) {
        for (Beacon beacon : beacons) {
            if (beacon.getIdentifier().equals(id)) {
                return beacon;
            }
        }
        return null;
    }

    /**
     * Replaces the list reference itself, so later getBeacons and getBeaconById calls see only the
     * new list.
     */
    public void setBeacons(List<Beacon> beacons) {
        this.beacons = beacons;
    }

    public boolean hasCompletedQuizzes() {
        return hasCompletedQuizzes;
    }

    public void setHasCompletedQuizzes(boolean hasCompletedQuizzes) {
        this.hasCompletedQuizzes = hasCompletedQuizzes;
    }

    /**
     * Inner class with the same shape as the top-level Location; this one is the type of the
     * location field.
     */
    public class Location implements Serializable {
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
}
