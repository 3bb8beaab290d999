/*
 * Builds an AuthManager on demand by pulling an AuthWebService, a UserManager and an
 * AuthStateManager from three stored providers and passing them to
 * ContractorModule.provideAuthManager$app_ruudRelease. The constructor and the static create
 * method only store references, and nothing is resolved until get() is called.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.managers.AuthStateManager;
import com.galrero.contractor.auth.managers.AuthWebService;
import com.galrero.contractor.webservices.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideAuthManager$app_ruudReleaseFactory
    implements Factory<AuthManager> {
  /**
   * Module instance whose provide method does the actual construction of each AuthManager.
   */
  private final ContractorModule module;

  private final Provider<AuthWebService> authWebServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  public ContractorModule_ProvideAuthManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<AuthWebService> authWebServiceProvider,    Provider<UserManager> userManagerProvider,    Provider<AuthStateManager> authStateManagerProvider      ) {
    this.module = module;
    this.authWebServiceProvider = authWebServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.authStateManagerProvider = authStateManagerProvider;
  }

  @Override
  public AuthManager get() {
    // Each call asks all three providers anew, left to right in argument order, so a provider that
    // throws stops the later ones. A null result from the module is turned into a
    // NullPointerException carrying the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAuthManager$app_ruudRelease(authWebServiceProvider.get(), userManagerProvider.get(), authStateManagerProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthManager> create(
        ContractorModule module,
        Provider<AuthWebService> authWebServiceProvider,    Provider<UserManager> userManagerProvider,    Provider<AuthStateManager> authStateManagerProvider      ) {
    return new ContractorModule_ProvideAuthManager$app_ruudReleaseFactory(module, authWebServiceProvider, userManagerProvider, authStateManagerProvider);
  }
}
