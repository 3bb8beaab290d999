/*
 * Supplies a java.security KeyStore obtained from ContractorModule through its no-argument provide
 * method. Nothing is cached, so every get() calls the module again, and a null KeyStore causes a
 * NullPointerException instead of being handed out.
 */
package com.galrero.contractor.dependencyinjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

public final class ContractorModule_ProvidesKeyStore$app_ruudReleaseFactory implements Factory<KeyStore> {
  private final ContractorModule module;

  public ContractorModule_ProvidesKeyStore$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public KeyStore get() {  
    return Preconditions.checkNotNull(
    module.providesKeyStore$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyStore> create(ContractorModule module) {  
    return new ContractorModule_ProvidesKeyStore$app_ruudReleaseFactory(module);
  }

}
