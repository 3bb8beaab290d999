/*
 * Injects four dependencies into a WarrantyConfirmationFragment. Connectivity and analytics go
 * through TrackableFragment_MembersInjector, so they land in the fields that setter writes. The
 * registration manager and auth manager are assigned directly. The providers are stored at
 * construction and are only called inside injectMembers, once each per call, in a fixed order. The
 * static setters cover just the two fields this injector owns; the shared ones are set through
 * TrackableFragment_MembersInjector.
 */
package com.galrero.contractor.ui.warranty.confirmation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyConfirmationFragment_MembersInjector implements MembersInjector<WarrantyConfirmationFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public WarrantyConfirmationFragment_MembersInjector(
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
   * Returns the injector typed as MembersInjector, with the same providers in the same order as
   * the constructor.
   */
  public static MembersInjector<WarrantyConfirmationFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new WarrantyConfirmationFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        warrantyRegistrationManagerProvider,
        authManagerProvider);
  }

  /**
   * The order is connectivity, analytics, registration manager, then auth manager. A null instance
   * fails with a NullPointerException before any field is set.
   */
  @Override
  public void injectMembers(WarrantyConfirmationFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    instance.warrantyRegistrationManager = warrantyRegistrationManagerProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * Sets the field without consulting any provider, so repeated calls simply overwrite it.
   */
  public static void injectWarrantyRegistrationManager(
      WarrantyConfirmationFragment instance,
      WarrantyRegistrationManager warrantyRegistrationManager) {
    instance.warrantyRegistrationManager = warrantyRegistrationManager;
  }

  /**
   * The same direct write applies to the auth manager.
   */
  public static void injectAuthManager(
      WarrantyConfirmationFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
