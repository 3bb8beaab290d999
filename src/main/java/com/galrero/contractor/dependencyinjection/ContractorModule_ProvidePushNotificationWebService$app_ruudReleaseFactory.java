/*
 * Supplies a PushNotificationWebService from
 * ContractorModule.providePushNotificationWebService$app_ruudRelease, keeping only the module.
 * This is the type the PushNotificationManager factory wraps in a Lazy.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.PushNotificationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvidePushNotificationWebService$app_ruudReleaseFactory
    implements Factory<PushNotificationWebService> {
  private final ContractorModule module;

  public ContractorModule_ProvidePushNotificationWebService$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public PushNotificationWebService get() {
    // Calls the module afresh on each request and throws NullPointerException with the message if
    // it returns null.
    return Preconditions.checkNotNull(
        module.providePushNotificationWebService$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotificationWebService> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvidePushNotificationWebService$app_ruudReleaseFactory(module);
  }
}
