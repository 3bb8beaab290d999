/*
 * Builds a NavigationManager on request by resolving six dependencies from stored providers and
 * handing them to ContractorModule.provideNavigationManager$app_ruudRelease: the menu, auth,
 * product, training and persistence managers and a FingerprintManagerCompat. The constructor and
 * create only store references, and all resolution happens inside get(). Building one
 * NavigationManager therefore also triggers whatever work each of those providers does to produce
 * its own value.
 */
package com.galrero.contractor.dependencyinjection;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideNavigationManager$app_ruudReleaseFactory
    implements Factory<NavigationManager> {
  private final ContractorModule module;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  /**
   * Comes from the Android support library and is resolved like the other dependencies, once per
   * get() call.
   */
  private final Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider;

  public ContractorModule_ProvideNavigationManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<MenuManager> menuManagerProvider,    Provider<AuthManager> authManagerProvider,    Provider<ProductManager> productManagerProvider,    Provider<TrainingManager> trainingManagerProvider,    Provider<PersistenceManager> persistenceManagerProvider,    Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider      ) {
    this.module = module;
    this.menuManagerProvider = menuManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.trainingManagerProvider = trainingManagerProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.fingerprintManagerCompatProvider = fingerprintManagerCompatProvider;
  }

  @Override
  public NavigationManager get() {
    // Arguments are evaluated left to right, so the providers are queried in the order menu, auth,
    // product, training, persistence, fingerprint. If one throws, the later ones are never asked
    // and no NavigationManager is built. A null from the module becomes a NullPointerException
    // with the message.
    return Preconditions.checkNotNull(
        module.provideNavigationManager$app_ruudRelease(menuManagerProvider.get(), authManagerProvider.get(), productManagerProvider.get(), trainingManagerProvider.get(), persistenceManagerProvider.get(), fingerprintManagerCompatProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationManager> create(
        ContractorModule module,
        Provider<MenuManager> menuManagerProvider,    Provider<AuthManager> authManagerProvider,    Provider<ProductManager> productManagerProvider,    Provider<TrainingManager> trainingManagerProvider,    Provider<PersistenceManager> persistenceManagerProvider,    Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider      ) {
    // Equivalent to calling the constructor with the same seven arguments.
    return new ContractorModule_ProvideNavigationManager$app_ruudReleaseFactory(module, menuManagerProvider, authManagerProvider, productManagerProvider, trainingManagerProvider, persistenceManagerProvider, fingerprintManagerCompatProvider);
  }
}
