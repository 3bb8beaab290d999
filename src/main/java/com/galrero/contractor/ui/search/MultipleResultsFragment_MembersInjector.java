/*
 * Gives a MultipleResultsFragment its connectivity receiver, analytics instance and product
 * manager from three Dagger providers. The providers are captured at construction and read only
 * inside injectMembers, so each injection pulls current values. The first two values go through
 * the TrackableFragment injector's static setters, and the product manager is written straight to
 * the fragment's field.
 */
package com.galrero.contractor.ui.search;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleResultsFragment_MembersInjector implements MembersInjector<MultipleResultsFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ProductManager> productManagerProvider;

  /**
   * Stores the providers. Nothing is resolved here.
   */
  public MultipleResultsFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ProductManager> productManagerProvider) {  
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.productManagerProvider = productManagerProvider;
  }

  public static MembersInjector<MultipleResultsFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ProductManager> productManagerProvider) {  
      return new MultipleResultsFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, productManagerProvider);
  }

  @Override
  public void injectMembers(MultipleResultsFragment instance) {  
    // Each call reads every provider again, so injecting the same fragment twice overwrites all
    // three fields with whatever the providers return at that time.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    instance.productManager = productManagerProvider.get();
  }

  /**
   * Sets just the product manager and leaves the other two fields as they are.
   */
  public static void injectProductManager(MultipleResultsFragment instance, ProductManager productManager) {  
    instance.productManager = productManager;
  }
}
