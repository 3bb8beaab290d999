/*
 * Fills an AuthLoginFragment in two stages. First it sets the connectivity receiver and analytics
 * fields through TrackableFragment_MembersInjector's static setters. Then it sets the fragment's
 * own analytics, auth manager and persistence manager fields. The base-stage setters run first, so
 * those fields are ready before the fragment-specific ones are written. All values come from the
 * four providers captured at construction.
 */
package com.galrero.contractor.auth.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
    private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<PersistenceManager> persistenceManagerProvider;

    public AuthLoginFragment_MembersInjector(
            Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<PersistenceManager> persistenceManagerProvider) {
        this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.authManagerProvider = authManagerProvider;
        this.persistenceManagerProvider = persistenceManagerProvider;
    }

    public static MembersInjector<AuthLoginFragment> create(
            Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<PersistenceManager> persistenceManagerProvider) {
        return new AuthLoginFragment_MembersInjector(
                connectivityReceiverUtilProvider,
                firebaseAnalyticsProvider,
                authManagerProvider,
                persistenceManagerProvider);
    }

    @Override
    public void injectMembers(AuthLoginFragment instance) {
        // The TrackableFragment setters accept this fragment, so they reuse that injector's logic
        // rather than duplicating it here.
        TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
        // The analytics provider is called once here and again on the next line, so two fields
        // receive separate get() results. These are the same object only if the provider returns a
        // shared instance.
        TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        // This fills the analytics field declared on AuthLoginFragment itself, which is distinct
        // from the one set by the TrackableFragment setter.
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        injectAuthManager(instance, authManagerProvider.get());
        injectPersistenceManager(instance, persistenceManagerProvider.get());
    }

    public static void injectFirebaseAnalytics(
            AuthLoginFragment instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectAuthManager(
            AuthLoginFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectPersistenceManager(
            AuthLoginFragment instance, PersistenceManager persistenceManager) {
        // This is the last assignment, so the persistence manager is set after both analytics
        // fields and the auth manager.
        instance.persistenceManager = persistenceManager;
    }
}
