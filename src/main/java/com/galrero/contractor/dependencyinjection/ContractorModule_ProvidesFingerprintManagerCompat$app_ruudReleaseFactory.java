/*
 * Supplies the support-library FingerprintManagerCompat from ContractorModule's no-argument
 * method; the module reference is the only state held.
 */
package com.galrero.contractor.dependencyinjection;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvidesFingerprintManagerCompat$app_ruudReleaseFactory implements Factory<FingerprintManagerCompat> {
  private final ContractorModule module;

  public ContractorModule_ProvidesFingerprintManagerCompat$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public FingerprintManagerCompat get() {  
    // The module is asked on every call; a null return, rather than reaching whatever injects the
    // manager, ends in NullPointerException.
    return Preconditions.checkNotNull(
    module.providesFingerprintManagerCompat$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintManagerCompat> create(ContractorModule module) {  
    return new ContractorModule_ProvidesFingerprintManagerCompat$app_ruudReleaseFactory(module);
  }

}
