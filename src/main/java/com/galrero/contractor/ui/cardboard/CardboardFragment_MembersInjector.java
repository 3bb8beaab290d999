/*
 * Fills the injected fields of a CardboardFragment from three providers, which the constructor or
 * create stores. Each injectMembers call asks every provider for a value. It assigns the
 * connectivity receiver and analytics through TrackableFragment's injector, then the download
 * manager through injectDownloadManager.
 */
package com.galrero.contractor.ui.cardboard;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardboardFragment_MembersInjector implements MembersInjector<CardboardFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public CardboardFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<CardboardFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new CardboardFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, downloadManagerProvider);
  }

  /**
   * Order follows the class chain: TrackableFragment's fields first, then the field this class
   * declares.
   */
  @Override
  public void injectMembers(CardboardFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it must live in this package.
   * CardboardListFragment's injector calls it too, since that subclass inherits the field.
   */
  public static void injectDownloadManager(
      CardboardFragment instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
