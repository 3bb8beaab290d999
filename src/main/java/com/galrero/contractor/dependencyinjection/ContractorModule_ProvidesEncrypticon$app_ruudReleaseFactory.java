/*
 * Assembles an Encrypticon from three crypto primitives the graph supplies, a KeyStore, a
 * KeyPairGenerator and a Cipher, by pulling each from its provider and passing them to
 * ContractorModule. No state is kept between calls: each get() draws all three again and invokes
 * the module method again.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.utils.Encrypticon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.inject.Provider;

public final class ContractorModule_ProvidesEncrypticon$app_ruudReleaseFactory implements Factory<Encrypticon> {
  private final ContractorModule module;

  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyPairGenerator> keyPairGeneratorProvider;

  private final Provider<Cipher> cipherProvider;

  public ContractorModule_ProvidesEncrypticon$app_ruudReleaseFactory(ContractorModule module, Provider<KeyStore> keyStoreProvider, Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Cipher> cipherProvider) {  
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.keyPairGeneratorProvider = keyPairGeneratorProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override 
  public Encrypticon get() {  
    // Java evaluates the arguments left to right, so the KeyStore is fetched first, then the
    // KeyPairGenerator, then the Cipher; an exception from one provider skips the later ones and
    // the module call. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
    module.providesEncrypticon$app_ruudRelease(keyStoreProvider.get(), keyPairGeneratorProvider.get(), cipherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Encrypticon> create(ContractorModule module, Provider<KeyStore> keyStoreProvider, Provider<KeyPairGenerator> keyPairGeneratorProvider, Provider<Cipher> cipherProvider) {  
    return new ContractorModule_ProvidesEncrypticon$app_ruudReleaseFactory(module, keyStoreProvider, keyPairGeneratorProvider, cipherProvider);
  }

}
