/*
 * Sets the persistenceManager and navigationManager fields of a ProductBrowserViewModel from two
 * providers, calling get() on each once per injectMembers call. The static inject methods write
 * the fields directly and can also be called on their own with ready values.
 */
package com.galrero.contractor.ui.productbrowser;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductBrowserViewModel_MembersInjector implements MembersInjector<ProductBrowserViewModel> {
  private final Provider<PersistenceManager> persistenceManagerProvider;
  private final Provider<NavigationManager> navigationManagerProvider;

  public ProductBrowserViewModel_MembersInjector(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<ProductBrowserViewModel> create(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new ProductBrowserViewModel_MembersInjector(
        persistenceManagerProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(ProductBrowserViewModel instance) {
    // Persistence manager is set before navigation manager; neither write reads the other field.
    injectPersistenceManager(instance, persistenceManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Assigns without a null check, so a null value from the provider leaves the field null.
   */
  public static void injectPersistenceManager(
      ProductBrowserViewModel instance, PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  public static void injectNavigationManager(
      ProductBrowserViewModel instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
