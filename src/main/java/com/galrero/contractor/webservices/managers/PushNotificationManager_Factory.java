/*
 * Builds a new PushNotificationManager on every get call. The stored web-service provider is
 * wrapped in DoubleCheck.lazy, so the service is requested only when the manager first needs it,
 * and at most once for each manager.
 */
package com.galrero.contractor.webservices.managers;

import com.galrero.contractor.webservices.PushNotificationWebService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationManager_Factory implements Factory<PushNotificationManager> {
  private final Provider<PushNotificationWebService> pushNotificationWebServiceProvider;

  public PushNotificationManager_Factory(
      Provider<PushNotificationWebService> pushNotificationWebServiceProvider) {
    this.pushNotificationWebServiceProvider = pushNotificationWebServiceProvider;
  }

  @Override
  public PushNotificationManager get() {
    // A fresh Lazy wrapper is made for each manager, so two managers do not share one cached
    // service through it.
    return new PushNotificationManager(
        DoubleCheck.lazy(pushNotificationWebServiceProvider));
  }

  public static Factory<PushNotificationManager> create(
      Provider<PushNotificationWebService> pushNotificationWebServiceProvider) {
    return new PushNotificationManager_Factory(pushNotificationWebServiceProvider);
  }
}
