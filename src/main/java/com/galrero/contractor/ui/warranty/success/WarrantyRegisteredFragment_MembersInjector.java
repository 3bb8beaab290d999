/*
 * Injects three dependencies into a WarrantyRegisteredFragment. Connectivity and analytics are
 * routed through TrackableFragment_MembersInjector's static setters, and the registration manager
 * is assigned directly. The providers are saved at construction and queried once each per
 * injectMembers call. One static setter covers the single field this injector writes itself.
 */
package com.galrero.contractor.ui.warranty.success;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyRegisteredFragment_MembersInjector implements MembersInjector<WarrantyRegisteredFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider;

  public WarrantyRegisteredFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.warrantyRegistrationManagerProvider = warrantyRegistrationManagerProvider;
  }

  /**
   * Mirrors the constructor's three arguments in the same order.
   */
  public static MembersInjector<WarrantyRegisteredFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider) {
    return new WarrantyRegisteredFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        warrantyRegistrationManagerProvider);
  }

  /**
   * The connectivity and analytics providers run before the registration manager's. A throw from
   * either leaves the manager field unchanged.
   */
  @Override
  public void injectMembers(WarrantyRegisteredFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    instance.warrantyRegistrationManager = warrantyRegistrationManagerProvider.get();
  }

  /**
   * Stores the given manager directly, without any provider or null check.
   */
  public static void injectWarrantyRegistrationManager(
      WarrantyRegisteredFragment instance,
      WarrantyRegistrationManager warrantyRegistrationManager) {
    instance.warrantyRegistrationManager = warrantyRegistrationManager;
  }
}
