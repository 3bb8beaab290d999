/*
 * Builds the UserManager for the dependency graph from ContractorModule, giving it the
 * UserWebService only as a deferred handle and the PersistenceManager as a ready instance. Each
 * get() calls the module method anew.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.webservices.UserWebService;
import com.galrero.contractor.webservices.managers.UserManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideUserManager$app_ruudReleaseFactory implements Factory<UserManager> {
  private final ContractorModule module;

  private final Provider<UserWebService> userWebServiceProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  public ContractorModule_ProvideUserManager$app_ruudReleaseFactory(ContractorModule module, Provider<UserWebService> userWebServiceProvider, Provider<PersistenceManager> persistenceManagerProvider) {  
    this.module = module;
    this.userWebServiceProvider = userWebServiceProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override 
  public UserManager get() {  
    // DoubleCheck.lazy wraps the provider, so the UserWebService is obtained only when the
    // UserManager first asks for it and is then reused by that same Lazy; a new Lazy is made on
    // each get(), so two UserManagers do not share it. A null result raises NullPointerException.
    return Preconditions.checkNotNull(
    module.provideUserManager$app_ruudRelease(DoubleCheck.lazy(userWebServiceProvider), persistenceManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserManager> create(ContractorModule module, Provider<UserWebService> userWebServiceProvider, Provider<PersistenceManager> persistenceManagerProvider) {  
    return new ContractorModule_ProvideUserManager$app_ruudReleaseFactory(module, userWebServiceProvider, persistenceManagerProvider);
  }

}
