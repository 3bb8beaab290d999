package com.galrero.contractor.analytics;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.stablekernel.standardlib.ErrorHandler;

import javax.inject.Inject;

/**
 * Base for screens that report to Firebase Analytics under their tracking tag. Subclasses inject
 * themselves before tracking.
 */
public abstract class TrackableFragment extends Fragment {

    /**
     * Event parameter holding the tracking tag of the screen that logged the event.
     */
    private static final String PARAM_SCREEN = "screen";

    @Inject ConnectivityReceiver connectivityReceiverUtil;
    @Inject FirebaseAnalytics firebaseAnalytics;

    public abstract String getTrackingTag();

    public void trackViewed() {
        firebaseAnalytics.setCurrentScreen(getActivity(), getTrackingTag(), null);
    }

    /**
     * The action text is the event name.
     */
    public void trackAction(String action) {
        logEvent(action);
    }

    /**
     * The error text is the event name.
     */
    public void trackError(String error) {
        logEvent(error);
    }

    public void handleError(Throwable throwable) {
        ErrorHandler.handleError(getActivity(), throwable);
    }

    private void logEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SCREEN, getTrackingTag());
        firebaseAnalytics.logEvent(name, bundle);
    }
}
