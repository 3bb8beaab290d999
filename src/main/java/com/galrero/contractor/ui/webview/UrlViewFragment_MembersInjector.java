/*
 * Fills a UrlViewFragment's injected fields from three Providers. injectMembers pulls one value
 * from each provider at call time. It assigns the connectivity receiver and analytics through
 * TrackableFragment_MembersInjector's static setters, and the auth manager through this class's
 * own injectAuthManager. Because providers are held rather than values, each injectMembers call
 * gets whatever its provider supplies at that moment.
 */
package com.galrero.contractor.ui.webview;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlViewFragment_MembersInjector implements MembersInjector<UrlViewFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UrlViewFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UrlViewFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AuthManager> authManagerProvider) {
    return new UrlViewFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(UrlViewFragment instance) {
    // Fields declared on the superclass are set first through the parent injector's helpers, then
    // the fragment's own field; each provider's get() runs once per injection.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Static so a caller can set the field directly with a given AuthManager, without any provider;
   * it assigns the field as given, with no null check.
   */
  public static void injectAuthManager(UrlViewFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
