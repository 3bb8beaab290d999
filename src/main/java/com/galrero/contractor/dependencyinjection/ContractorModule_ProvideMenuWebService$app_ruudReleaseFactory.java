/*
 * Supplies a MenuWebService from ContractorModule.provideMenuWebService$app_ruudRelease, which has
 * no parameters, so only the module is stored.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.services.MenuWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideMenuWebService$app_ruudReleaseFactory
    implements Factory<MenuWebService> {
  private final ContractorModule module;

  public ContractorModule_ProvideMenuWebService$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public MenuWebService get() {
    // The module is called again on each request, and a null return is rejected with a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideMenuWebService$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuWebService> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideMenuWebService$app_ruudReleaseFactory(module);
  }
}
