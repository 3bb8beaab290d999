/*
 * Gives a WarrantyProductChooserFragment its four dependencies through Dagger's MembersInjector.
 * The connectivity receiver and analytics instance are passed to
 * TrackableFragment_MembersInjector's static setters. The registration manager and auth manager
 * are written straight into this fragment's fields. Each provider is stored by the constructor and
 * asked for a value once per injectMembers call, so calling it twice re-queries all four. Separate
 * static setters assign a single ready value for either of the two fragment-level fields.
 */
package com.galrero.contractor.ui.warranty.product_chooser;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyProductChooserFragment_MembersInjector implements MembersInjector<WarrantyProductChooserFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public WarrantyProductChooserFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.warrantyRegistrationManagerProvider = warrantyRegistrationManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static counterpart of the constructor; providers must arrive in the same order.
   */
  public static MembersInjector<WarrantyProductChooserFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new WarrantyProductChooserFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        warrantyRegistrationManagerProvider,
        authManagerProvider);
  }

  /**
   * Shared fields come first, then the fragment's own fields. If a provider throws partway, only
   * the fields before it have been replaced.
   */
  @Override
  public void injectMembers(WarrantyProductChooserFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    instance.warrantyRegistrationManager = warrantyRegistrationManagerProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * Bypasses the provider and stores the given value, null included, directly.
   */
  public static void injectWarrantyRegistrationManager(
      WarrantyProductChooserFragment instance,
      WarrantyRegistrationManager warrantyRegistrationManager) {
    instance.warrantyRegistrationManager = warrantyRegistrationManager;
  }

  /**
   * Overwrites any auth manager the fragment already holds.
   */
  public static void injectAuthManager(
      WarrantyProductChooserFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
