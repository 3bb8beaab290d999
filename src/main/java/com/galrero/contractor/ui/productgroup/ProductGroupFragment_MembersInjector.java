/*
 * Fills the dependency fields of a ProductGroupFragment from five Dagger providers. The
 * constructor or create keeps the providers, and each injectMembers call asks every provider for a
 * value and writes it into the fragment it is given. The two values for the TrackableFragment part
 * go through that injector's static setters first. The cart, product and auth managers are then
 * assigned straight to the fragment's fields. The static inject methods each set one field from a
 * value the caller already holds.
 */
package com.galrero.contractor.ui.productgroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so values are resolved when a fragment is injected, not when
 * this object is built.
 */
public final class ProductGroupFragment_MembersInjector implements MembersInjector<ProductGroupFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Only stores the providers. None of them is asked for a value until injectMembers runs.
   */
  public ProductGroupFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CartManager> cartManagerProvider, Provider<ProductManager> productManagerProvider, Provider<AuthManager> authManagerProvider) {  
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<ProductGroupFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<CartManager> cartManagerProvider, Provider<ProductManager> productManagerProvider, Provider<AuthManager> authManagerProvider) {  
      return new ProductGroupFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, cartManagerProvider, productManagerProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(ProductGroupFragment instance) {  
    // The connectivity receiver and analytics values are passed to the TrackableFragment
    // injector's static setters. The remaining three are assigned directly below.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // These direct writes compile only while the fields are reachable from this package. Each
    // get() may return a new or a shared object, depending on how the binding is scoped.
    instance.cartManager = cartManagerProvider.get();
    instance.productManager = productManagerProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * Sets only cartManager and uses no provider, so a caller can supply one dependency without
   * building the other four.
   */
  public static void injectCartManager(ProductGroupFragment instance, CartManager cartManager) {  
    instance.cartManager = cartManager;
  }

  public static void injectProductManager(ProductGroupFragment instance, ProductManager productManager) {  
    instance.productManager = productManager;
  }

  public static void injectAuthManager(ProductGroupFragment instance, AuthManager authManager) {  
    instance.authManager = authManager;
  }
}
