/*
 * Supplies a java.security KeyPairGenerator from ContractorModule, with no injected inputs. Each
 * get() calls the module method again, and a null generator is stopped with a NullPointerException
 * before it can be injected anywhere.
 */
package com.galrero.contractor.dependencyinjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;

public final class ContractorModule_ProvidesKeyPairGenerator$app_ruudReleaseFactory implements Factory<KeyPairGenerator> {
  private final ContractorModule module;

  public ContractorModule_ProvidesKeyPairGenerator$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public KeyPairGenerator get() {  
    return Preconditions.checkNotNull(
    module.providesKeyPairGenerator$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyPairGenerator> create(ContractorModule module) {  
    return new ContractorModule_ProvidesKeyPairGenerator$app_ruudReleaseFactory(module);
  }

}
