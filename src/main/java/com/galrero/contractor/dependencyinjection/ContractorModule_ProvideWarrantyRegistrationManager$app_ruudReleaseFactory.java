/*
 * Supplies a WarrantyRegistrationManager straight from ContractorModule; the module method takes
 * no arguments, so this factory needs nothing but the module.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideWarrantyRegistrationManager$app_ruudReleaseFactory implements Factory<WarrantyRegistrationManager> {
  private final ContractorModule module;

  public ContractorModule_ProvideWarrantyRegistrationManager$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public WarrantyRegistrationManager get() {  
    // Runs the module method on every call, with no caching, and throws NullPointerException with
    // the given message if it returns null.
    return Preconditions.checkNotNull(
    module.provideWarrantyRegistrationManager$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarrantyRegistrationManager> create(ContractorModule module) {  
    return new ContractorModule_ProvideWarrantyRegistrationManager$app_ruudReleaseFactory(module);
  }

}
