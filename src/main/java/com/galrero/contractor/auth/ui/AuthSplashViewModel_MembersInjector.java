/*
 * Sets the authManager field of an AuthSplashViewModel. injectMembers fetches the value from the
 * provider given at construction, and the static setter can also assign it directly.
 */
package com.galrero.contractor.auth.ui;

import com.galrero.contractor.auth.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthSplashViewModel_MembersInjector implements MembersInjector<AuthSplashViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public AuthSplashViewModel_MembersInjector(
      Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<AuthSplashViewModel> create(
      Provider<AuthManager> authManagerProvider) {
    return new AuthSplashViewModel_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(AuthSplashViewModel instance) {
    // The provider is queried once per call, so each injection may supply a different AuthManager
    // unless the provider shares one.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(AuthSplashViewModel instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
