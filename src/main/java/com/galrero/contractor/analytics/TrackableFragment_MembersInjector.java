/*
 * Fills the connectivity receiver and Firebase Analytics fields of a TrackableFragment from two
 * providers. injectMembers fetches one value from each and writes them through the static setters,
 * receiver first. The analytics field must be set before trackViewed, trackAction or trackError
 * run, since each of them calls it.
 */
package com.galrero.contractor.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the two fields every TrackableFragment inherits. Subclass injectors call the
 * static setters first.
 */
public final class TrackableFragment_MembersInjector implements MembersInjector<TrackableFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Providers are stored, not called; values are fetched on each injectMembers, so one injector
   * can fill many fragments.
   */
  public TrackableFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<TrackableFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new TrackableFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(TrackableFragment instance) {
    injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Writes the field with no null check, so a null receiver is stored as given.
   */
  public static void injectConnectivityReceiverUtil(
      TrackableFragment instance, ConnectivityReceiver connectivityReceiverUtil) {
    instance.connectivityReceiverUtil = connectivityReceiverUtil;
  }

  public static void injectFirebaseAnalytics(
      TrackableFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
