package com.galrero.contractor.auth.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an AuthSplashFragment using only the TrackableFragment_MembersInjector setters, for its
 * connectivity receiver and analytics fields. Unlike the login fragment's injector, it declares no
 * setters of its own, so every value it writes passes through the TrackableFragment setters. The
 * two providers are captured at construction and queried on each injectMembers call.
 */
public final class AuthSplashFragment_MembersInjector implements MembersInjector<AuthSplashFragment> {
    private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public AuthSplashFragment_MembersInjector(
            Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static MembersInjector<AuthSplashFragment> create(
            Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new AuthSplashFragment_MembersInjector(
                connectivityReceiverUtilProvider, firebaseAnalyticsProvider);
    }

    @Override
    public void injectMembers(AuthSplashFragment instance) {
        // The connectivity receiver is set before analytics. Each value is fetched fresh from its
        // provider on every call, so calling again overwrites both fields.
        TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
        TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }
}
