/*
 * Supplies a javax.crypto Cipher from ContractorModule, which alone decides how the Cipher is
 * obtained and set up. Every get() calls the module again, and a null Cipher ends in
 * NullPointerException rather than being injected.
 */
package com.galrero.contractor.dependencyinjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.Cipher;

public final class ContractorModule_ProvidesCipher$app_ruudReleaseFactory implements Factory<Cipher> {
  private final ContractorModule module;

  public ContractorModule_ProvidesCipher$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public Cipher get() {  
    return Preconditions.checkNotNull(
    module.providesCipher$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cipher> create(ContractorModule module) {  
    return new ContractorModule_ProvidesCipher$app_ruudReleaseFactory(module);
  }

}
