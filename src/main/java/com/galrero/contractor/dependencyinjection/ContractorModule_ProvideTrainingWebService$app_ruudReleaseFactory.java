/*
 * Hands the dependency graph a TrainingWebService built by ContractorModule, feeding the module's
 * provide method an AuthManager and a UserManager drawn from the two injected providers. Nothing
 * is cached here: each get() fetches both dependencies again and calls the module method again, so
 * any single-instance behaviour has to come from outside this class.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.webservices.TrainingWebService;
import com.galrero.contractor.webservices.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideTrainingWebService$app_ruudReleaseFactory implements Factory<TrainingWebService> {
  private final ContractorModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public ContractorModule_ProvideTrainingWebService$app_ruudReleaseFactory(ContractorModule module, Provider<AuthManager> authManagerProvider, Provider<UserManager> userManagerProvider) {  
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override 
  public TrainingWebService get() {  
    // Arguments are resolved left to right, AuthManager before UserManager; a null from the module
    // stops here with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
    module.provideTrainingWebService$app_ruudRelease(authManagerProvider.get(), userManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainingWebService> create(ContractorModule module, Provider<AuthManager> authManagerProvider, Provider<UserManager> userManagerProvider) {  
    return new ContractorModule_ProvideTrainingWebService$app_ruudReleaseFactory(module, authManagerProvider, userManagerProvider);
  }

}
