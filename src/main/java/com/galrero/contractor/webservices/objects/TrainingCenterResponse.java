/*
 * Gson-mapped training center with its pods, current session and active-session flag.
 * getTrainingPods narrows pods to those with quiz-bearing beacons. It does this by overwriting
 * each kept pod's beacon list, so the narrowing is seen by any later call that reaches those Pod
 * objects, including getPods and getPodById.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;
import com.galrero.contractor.webservices.models.training.Beacon;
import com.galrero.contractor.webservices.models.training.Pod;

import java.util.ArrayList;
import java.util.List;

public class TrainingCenterResponse {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("pods")
    private List<Pod> pods = new ArrayList<>();

    @SerializedName("session")
    private ActiveSession session;

    @SerializedName("hasActiveSession")
    private boolean hasActiveSession;

    @SerializedName("namespaceId")
    private String namespaceId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Pod> getPods() {
        return pods;
    }

    /**
     * Keeps only beacons whose product has a non-empty question list, and only pods left with at
     * least one such beacon. Kept pods are changed in place through setBeacons; dropped pods keep
     * their beacons. The contains check skips a pod instance listed twice. Example: a pod with
     * beacon A (two questions) and beacon B (no product) is returned holding only A. getQuestions
     * must not return null.
     */
    public List<Pod> getTrainingPods() {
        List<Pod> filteredPods = new ArrayList<>();
        for (Pod pod : pods) {
            List<Beacon> filteredBeacons = new ArrayList<>();
            for (Beacon b : pod.getBeacons()) {
                if (b.getProduct() != null && !b.getProduct().getQuestions().isEmpty()) {
                    filteredBeacons.add(b);
                }
            }
            if (!filteredBeacons.isEmpty() && !filteredPods.contains(pod)) {
                pod.setBeacons(filteredBeacons);
                filteredPods.add(pod);
            }
        }
        return filteredPods;
    }

    /**
     * Returns the first pod with a matching id, or null when none match.
     */
    public Pod getPodById(int id) {
        for (Pod pod : pods) {
            if (pod.getId() == id) {
                return pod;
            }
        }
        return null;
    }

    public boolean hasActiveSessions() {
        return hasActiveSession;
    }

    /**
     * Inner class holding only the session id from the "session" object.
     */
    public class ActiveSession {

        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }
}
