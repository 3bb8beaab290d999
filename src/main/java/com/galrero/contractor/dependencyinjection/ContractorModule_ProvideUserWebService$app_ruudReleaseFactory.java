/*
 * Supplies a UserWebService taken directly from ContractorModule, with no injected inputs. Each
 * get() calls the module method again rather than reusing an earlier result, and a null return is
 * rejected with a NullPointerException instead of entering the graph.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.UserWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideUserWebService$app_ruudReleaseFactory implements Factory<UserWebService> {
  private final ContractorModule module;

  public ContractorModule_ProvideUserWebService$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public UserWebService get() {  
    return Preconditions.checkNotNull(
    module.provideUserWebService$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserWebService> create(ContractorModule module) {  
    return new ContractorModule_ProvideUserWebService$app_ruudReleaseFactory(module);
  }

}
