/*
 * Assigns the persistenceManager and productService fields of an existing ProductManager from two
 * stored providers. injectMembers pulls one value from each provider per call and passes it to the
 * matching static helper. The helpers write the fields directly, so they also serve callers that
 * already hold the values and need no providers.
 */
package com.galrero.contractor.webservices.managers;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.webservices.services.ProductWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductManager_MembersInjector implements MembersInjector<ProductManager> {
  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<ProductWebService> productServiceProvider;

  public ProductManager_MembersInjector(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<ProductWebService> productServiceProvider) {
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.productServiceProvider = productServiceProvider;
  }

  public static MembersInjector<ProductManager> create(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<ProductWebService> productServiceProvider) {
    return new ProductManager_MembersInjector(persistenceManagerProvider, productServiceProvider);
  }

  @Override
  public void injectMembers(ProductManager instance) {
    // Fields are set in a fixed order, persistence manager first, with a fresh get on each
    // provider for every injected instance.
    injectPersistenceManager(instance, persistenceManagerProvider.get());
    injectProductService(instance, productServiceProvider.get());
  }

  public static void injectPersistenceManager(
      ProductManager instance, PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  public static void injectProductService(
      ProductManager instance, ProductWebService productService) {
    instance.productService = productService;
  }
}
