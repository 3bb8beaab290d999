/*
 * Dagger factory that builds a NavigationManager from seven providers. Each get() call asks every
 * provider for a value and constructs a new NavigationManager. Any shared single instance
 * therefore comes from scoping applied around this factory, not from the factory itself.
 */
package com.galrero.contractor.ui.navigation;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationManager_Factory implements Factory<NavigationManager> {
  /**
   * Each provider field supplies one NavigationManager constructor argument, and get() reads them
   * in a fixed order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() runs.
   */
  public NavigationManager_Factory(
      Provider<Context> contextProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    this.contextProvider = contextProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.trainingManagerProvider = trainingManagerProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.fingerprintManagerCompatProvider = fingerprintManagerCompatProvider;
  }

  /**
   * Argument order must match the NavigationManager constructor: context, menu, auth, product,
   * training, persistence, then fingerprint. Swapping two providers of the same type would compile
   * but wire the wrong dependency.
   */
  @Override
  public NavigationManager get() {
    return new NavigationManager(
        contextProvider.get(),
        menuManagerProvider.get(),
        authManagerProvider.get(),
        productManagerProvider.get(),
        trainingManagerProvider.get(),
        persistenceManagerProvider.get(),
        fingerprintManagerCompatProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface so callers
   * need not name this class.
   */
  public static Factory<NavigationManager> create(
      Provider<Context> contextProvider,
      Provider<MenuManager> menuManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider) {
    return new NavigationManager_Factory(
        contextProvider,
        menuManagerProvider,
        authManagerProvider,
        productManagerProvider,
        trainingManagerProvider,
        persistenceManagerProvider,
        fingerprintManagerCompatProvider);
  }
}
