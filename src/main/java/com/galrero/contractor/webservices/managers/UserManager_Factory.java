/*
 * Dagger factory that creates UserManager instances. Each get() resolves the context and
 * persistence manager immediately and passes the user web service as a DoubleCheck-backed Lazy.
 * Because of the Lazy, the service is created only on its first use and is then cached for that
 * manager.
 */
package com.galrero.contractor.webservices.managers;

import android.content.Context;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.webservices.UserWebService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserWebService> userWebServiceProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  public UserManager_Factory(
      Provider<Context> contextProvider,
      Provider<UserWebService> userWebServiceProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.userWebServiceProvider = userWebServiceProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public UserManager get() {
    // The argument order must match the UserManager constructor: context, lazy web service, then
    // persistence manager. Each call returns a new instance.
    return new UserManager(
        contextProvider.get(),
        DoubleCheck.lazy(userWebServiceProvider),
        persistenceManagerProvider.get());
  }

  public static Factory<UserManager> create(
      Provider<Context> contextProvider,
      Provider<UserWebService> userWebServiceProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    return new UserManager_Factory(contextProvider, userWebServiceProvider, persistenceManagerProvider);
  }
}
