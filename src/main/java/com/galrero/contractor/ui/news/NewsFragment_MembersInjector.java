/*
 * Sets the injected fields of a NewsFragment from three providers, calling get() on each provider
 * once per injectMembers call. The two fields inherited from TrackableFragment are filled through
 * that class's injector, then menuManager is written directly.
 */
package com.galrero.contractor.ui.news;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.MenuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MenuManager> menuManagerProvider;

  public NewsFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MenuManager> menuManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the same three providers.
   */
  public static MembersInjector<NewsFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<MenuManager> menuManagerProvider) {
    return new NewsFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider, menuManagerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Fields inherited from TrackableFragment are filled first, then the fragment's own
    // menuManager.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; it needs menuManager to be visible from this
   * package, as it is in NewsFragment.
   */
  public static void injectMenuManager(NewsFragment instance, MenuManager menuManager) {
    instance.menuManager = menuManager;
  }
}
