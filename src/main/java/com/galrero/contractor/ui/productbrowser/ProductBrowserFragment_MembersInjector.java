/*
 * Fills the dependencies of a ProductBrowserFragment, which here are only the connectivity
 * receiver and analytics fields it inherits from TrackableFragment. It keeps the two providers
 * and, on each injectMembers call, takes one value from each and passes it to TrackableFragment's
 * injector.
 */
package com.galrero.contractor.ui.productbrowser;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBrowserFragment_MembersInjector implements MembersInjector<ProductBrowserFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ProductBrowserFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the same two providers.
   */
  public static MembersInjector<ProductBrowserFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ProductBrowserFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider);
  }

  /**
   * Same order as the NewsFragment injector, connectivity receiver then analytics; there is no
   * field specific to this fragment to set.
   */
  @Override
  public void injectMembers(ProductBrowserFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
  }
}
