/*
 * Fills the persistenceManager and service fields of an existing MenuManager from two providers.
 * The constructor, or create, only stores the providers. Each injectMembers call takes a value
 * from each provider at that moment and assigns it through the static helpers, which can also be
 * called directly with ready-made values.
 */
package com.galrero.contractor.webservices.managers;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.webservices.services.MenuWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuManager_MembersInjector implements MembersInjector<MenuManager> {
  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<MenuWebService> serviceProvider;

  public MenuManager_MembersInjector(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<MenuWebService> serviceProvider) {
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MenuManager> create(
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<MenuWebService> serviceProvider) {
    return new MenuManager_MembersInjector(persistenceManagerProvider, serviceProvider);
  }

  @Override
  public void injectMembers(MenuManager instance) {
    // The persistence manager is assigned before the web service; the providers are asked again on
    // every call, so whether instances are shared depends on them.
    injectPersistenceManager(instance, persistenceManagerProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectPersistenceManager(
      MenuManager instance, PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }

  public static void injectService(
      MenuManager instance, MenuWebService service) {
    instance.service = service;
  }
}
