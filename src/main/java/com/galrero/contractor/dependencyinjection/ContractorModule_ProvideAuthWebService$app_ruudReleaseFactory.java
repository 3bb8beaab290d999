/*
 * Supplies an AuthWebService from ContractorModule.provideAuthWebService$app_ruudRelease, which
 * takes no inputs, so the module is the only state this factory holds.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.auth.managers.AuthWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideAuthWebService$app_ruudReleaseFactory
    implements Factory<AuthWebService> {
  private final ContractorModule module;

  public ContractorModule_ProvideAuthWebService$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public AuthWebService get() {
    // Invokes the module on every call, with no caching here, and rejects a null return with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAuthWebService$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthWebService> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideAuthWebService$app_ruudReleaseFactory(module);
  }
}
