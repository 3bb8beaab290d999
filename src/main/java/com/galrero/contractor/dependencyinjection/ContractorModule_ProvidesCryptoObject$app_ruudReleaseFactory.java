/*
 * Supplies a FingerprintManagerCompat.CryptoObject by passing an Encrypticon from the injected
 * provider into ContractorModule's provide method.
 */
package com.galrero.contractor.dependencyinjection;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.utils.Encrypticon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvidesCryptoObject$app_ruudReleaseFactory implements Factory<FingerprintManagerCompat.CryptoObject> {
  private final ContractorModule module;

  /**
   * Source of the Encrypticon; whether it yields one shared instance is set by the provider, not
   * by this class.
   */
  private final Provider<Encrypticon> encrypticonProvider;

  public ContractorModule_ProvidesCryptoObject$app_ruudReleaseFactory(ContractorModule module, Provider<Encrypticon> encrypticonProvider) {  
    this.module = module;
    this.encrypticonProvider = encrypticonProvider;
  }

  @Override 
  public FingerprintManagerCompat.CryptoObject get() {  
    // The Encrypticon is fetched from its provider on each call before the module runs, so if that
    // provider throws, the module method is never reached; a null CryptoObject raises
    // NullPointerException.
    return Preconditions.checkNotNull(
    module.providesCryptoObject$app_ruudRelease(encrypticonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintManagerCompat.CryptoObject> create(ContractorModule module, Provider<Encrypticon> encrypticonProvider) {  
    return new ContractorModule_ProvidesCryptoObject$app_ruudReleaseFactory(module, encrypticonProvider);
  }

}
