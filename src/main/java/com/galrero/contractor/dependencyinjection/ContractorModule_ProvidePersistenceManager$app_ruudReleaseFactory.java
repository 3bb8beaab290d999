/*
 * Supplies a PersistenceManager built by
 * ContractorModule.providePersistenceManager$app_ruudRelease from SharedPreferences and an
 * AuthWebService, both pulled from stored providers when get() runs.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;

import com.galrero.contractor.auth.managers.AuthWebService;
import com.galrero.contractor.persistence.PersistenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvidePersistenceManager$app_ruudReleaseFactory
    implements Factory<PersistenceManager> {
  private final ContractorModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Whether this is the same AuthWebService instance given to the AuthManager factory depends on
   * the provider passed in, not on this class.
   */
  private final Provider<AuthWebService> authServiceProvider;

  public ContractorModule_ProvidePersistenceManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider,    Provider<AuthWebService> authServiceProvider      ) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PersistenceManager get() {
    // Preferences are fetched before the web service, and if either provider throws, the module is
    // not called. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePersistenceManager$app_ruudRelease(sharedPreferencesProvider.get(), authServiceProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersistenceManager> create(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider,    Provider<AuthWebService> authServiceProvider      ) {
    return new ContractorModule_ProvidePersistenceManager$app_ruudReleaseFactory(module, sharedPreferencesProvider, authServiceProvider);
  }
}
