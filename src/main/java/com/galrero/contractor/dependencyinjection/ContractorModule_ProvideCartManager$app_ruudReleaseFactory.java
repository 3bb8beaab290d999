/*
 * Supplies a CartManager made by ContractorModule.provideCartManager$app_ruudRelease from the
 * SharedPreferences obtained through the stored provider.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;

import com.galrero.contractor.ui.cart.CartManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideCartManager$app_ruudReleaseFactory
    implements Factory<CartManager> {
  private final ContractorModule module;

  /**
   * Queried once per get() call; whether the same preferences object comes back each time depends
   * on that provider, not on this class.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ContractorModule_ProvideCartManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider      ) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CartManager get() {
    // Resolves the preferences, builds the manager and then null-checks it, throwing
    // NullPointerException with the message rather than returning null.
    return Preconditions.checkNotNull(
        module.provideCartManager$app_ruudRelease(sharedPreferencesProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartManager> create(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider      ) {
    return new ContractorModule_ProvideCartManager$app_ruudReleaseFactory(module, sharedPreferencesProvider);
  }
}
