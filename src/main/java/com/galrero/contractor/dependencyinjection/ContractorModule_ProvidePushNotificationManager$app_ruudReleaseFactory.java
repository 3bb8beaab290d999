/*
 * Supplies a PushNotificationManager from
 * ContractorModule.providePushNotificationManager$app_ruudRelease, giving it the
 * PushNotificationWebService only as a Lazy. The web service is therefore built when it is first
 * requested, not when the manager is.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.PushNotificationWebService;
import com.galrero.contractor.webservices.managers.PushNotificationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvidePushNotificationManager$app_ruudReleaseFactory
    implements Factory<PushNotificationManager> {
  private final ContractorModule module;

  /**
   * Not resolved by this factory; DoubleCheck.lazy defers the call and caches the first value it
   * returns.
   */
  private final Provider<PushNotificationWebService> pushNotificationWebServiceProvider;

  public ContractorModule_ProvidePushNotificationManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<PushNotificationWebService> pushNotificationWebServiceProvider      ) {
    this.module = module;
    this.pushNotificationWebServiceProvider = pushNotificationWebServiceProvider;
  }

  @Override
  public PushNotificationManager get() {
    // Each get() wraps the provider in a new Lazy, so separate managers share a cached web service
    // only if the provider itself returns the same one. Null results throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providePushNotificationManager$app_ruudRelease(DoubleCheck.lazy(pushNotificationWebServiceProvider))
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotificationManager> create(
        ContractorModule module,
        Provider<PushNotificationWebService> pushNotificationWebServiceProvider      ) {
    return new ContractorModule_ProvidePushNotificationManager$app_ruudReleaseFactory(module, pushNotificationWebServiceProvider);
  }
}
