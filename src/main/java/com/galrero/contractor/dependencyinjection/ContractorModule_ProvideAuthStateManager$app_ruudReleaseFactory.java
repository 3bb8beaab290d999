/*
 * Supplies an AuthStateManager built by ContractorModule.provideAuthStateManager$app_ruudRelease
 * from a SharedPreferences instance that the stored provider yields on each get() call.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;

import com.galrero.contractor.auth.managers.AuthStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideAuthStateManager$app_ruudReleaseFactory
    implements Factory<AuthStateManager> {
  private final ContractorModule module;

  /**
   * Resolved only inside get(), so the preferences need not be available when this factory is
   * constructed.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ContractorModule_ProvideAuthStateManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<SharedPreferences> preferencesProvider      ) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthStateManager get() {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being handed on to dependents.
    return Preconditions.checkNotNull(
        module.provideAuthStateManager$app_ruudRelease(preferencesProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthStateManager> create(
        ContractorModule module,
        Provider<SharedPreferences> preferencesProvider      ) {
    return new ContractorModule_ProvideAuthStateManager$app_ruudReleaseFactory(module, preferencesProvider);
  }
}
