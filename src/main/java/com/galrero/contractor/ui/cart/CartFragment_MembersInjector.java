/*
 * Fills the injected fields of a CartFragment from three providers. The connectivity receiver and
 * analytics fields are inherited from TrackableFragment and are set through that class's injector.
 * The cart manager is set through this class's own static method. Nothing is set until
 * injectMembers runs, so any code that reads cartManager has to run after injection.
 */
package com.galrero.contractor.ui.cart;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CartManager> cartManagerProvider;

  public CartFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CartManager> cartManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CartFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CartManager> cartManagerProvider) {
    return new CartFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // Inherited fields are set before this class's own field, following the superclass-to-subclass
    // order.
    com.galrero.contractor.analytics.TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    com.galrero.contractor.analytics.TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // Whether this is the same CartManager that ClearCartDialog receives depends on what the
    // provider returns.
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Static so that a subclass's injector can set this field without building this injector.
   */
  public static void injectCartManager(CartFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
