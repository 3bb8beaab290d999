/*
 * Fills the injected fields of a CardboardViewFragment from three providers handed in through the
 * constructor or create. injectMembers first sets the fields inherited from TrackableFragment,
 * then the download manager inherited from CardboardFragment, and then this class's own download
 * manager field.
 */
package com.galrero.contractor.ui.cardboard;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardboardViewFragment_MembersInjector implements MembersInjector<CardboardViewFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public CardboardViewFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<DownloadManager> downloadManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<CardboardViewFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<DownloadManager> downloadManagerProvider) {
    return new CardboardViewFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(CardboardViewFragment instance) {
    // The superclass injectors' static methods set the inherited fields, so this class never has
    // to touch those fields itself.
    com.galrero.contractor.analytics.TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    com.galrero.contractor.analytics.TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // Each call asks the provider again. Whether the inherited field and this class's field end up
    // holding the same DownloadManager depends on the provider.
    com.galrero.contractor.ui.cardboard.CardboardFragment_MembersInjector.injectDownloadManager(instance, downloadManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Static so that the injector of any subclass can set this field the same way.
   */
  public static void injectDownloadManager(CardboardViewFragment instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
