/*
 * Fills the injected fields of a CardboardListFragment from three providers kept since
 * construction or create. Each injectMembers call asks every provider for a value and hands the
 * writes to the injectors of the classes that declare the fields. TrackableFragment's injector
 * sets the connectivity receiver and analytics, and CardboardFragment's sets the download manager.
 * The subclass adds no injected field, so nothing is written here directly.
 */
package com.galrero.contractor.ui.cardboard;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardboardListFragment_MembersInjector
    implements MembersInjector<CardboardListFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public CardboardListFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<CardboardListFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new CardboardListFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(CardboardListFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // The download manager field is declared in CardboardFragment, so that class's static setter
    // writes it.
    CardboardFragment_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
  }
}
