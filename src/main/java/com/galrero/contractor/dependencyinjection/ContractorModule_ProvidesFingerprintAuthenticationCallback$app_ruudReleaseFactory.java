/*
 * Supplies a FingerprintAuthenticationCallback built by ContractorModule from an Encrypticon and a
 * PersistenceManager, each taken from its own provider. Each get() asks both providers again and
 * calls the module method again, so repeated requests yield objects only as shared as those
 * providers and the module make them.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.utils.Encrypticon;
import com.galrero.contractor.utils.FingerprintAuthenticationCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvidesFingerprintAuthenticationCallback$app_ruudReleaseFactory implements Factory<FingerprintAuthenticationCallback> {
  private final ContractorModule module;

  private final Provider<Encrypticon> encrypticonProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  public ContractorModule_ProvidesFingerprintAuthenticationCallback$app_ruudReleaseFactory(ContractorModule module, Provider<Encrypticon> encrypticonProvider, Provider<PersistenceManager> persistenceManagerProvider) {  
    this.module = module;
    this.encrypticonProvider = encrypticonProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override 
  public FingerprintAuthenticationCallback get() {  
    // The Encrypticon is obtained before the PersistenceManager because arguments are evaluated in
    // order; if either provider throws, no callback is built. A null callback from the module is
    // rejected with NullPointerException.
    return Preconditions.checkNotNull(
    module.providesFingerprintAuthenticationCallback$app_ruudRelease(encrypticonProvider.get(), persistenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FingerprintAuthenticationCallback> create(ContractorModule module, Provider<Encrypticon> encrypticonProvider, Provider<PersistenceManager> persistenceManagerProvider) {  
    return new ContractorModule_ProvidesFingerprintAuthenticationCallback$app_ruudReleaseFactory(module, encrypticonProvider, persistenceManagerProvider);
  }

}
