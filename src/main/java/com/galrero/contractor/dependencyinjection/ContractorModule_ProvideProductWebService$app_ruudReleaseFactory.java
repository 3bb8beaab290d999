/*
 * Supplies a ProductWebService from ContractorModule.provideProductWebService$app_ruudRelease;
 * since that method takes nothing, the module is the factory's only field.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.services.ProductWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideProductWebService$app_ruudReleaseFactory
    implements Factory<ProductWebService> {
  private final ContractorModule module;

  public ContractorModule_ProvideProductWebService$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public ProductWebService get() {
    // Runs the module method on each call, so this factory alone does not share instances. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProductWebService$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductWebService> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideProductWebService$app_ruudReleaseFactory(module);
  }
}
