/*
 * Supplies the WarrantyService from ContractorModule's no-argument provide method. The factory
 * keeps only the module reference, calls the method afresh on every get(), and turns a null result
 * into a NullPointerException so the graph never receives null.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.WarrantyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideWarrantyService$app_ruudReleaseFactory implements Factory<WarrantyService> {
  private final ContractorModule module;

  public ContractorModule_ProvideWarrantyService$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public WarrantyService get() {  
    return Preconditions.checkNotNull(
    module.provideWarrantyService$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarrantyService> create(ContractorModule module) {  
    return new ContractorModule_ProvideWarrantyService$app_ruudReleaseFactory(module);
  }

}
