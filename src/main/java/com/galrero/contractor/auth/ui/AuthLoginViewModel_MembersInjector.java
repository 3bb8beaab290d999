/*
 * Sets the authManager and userManager fields of an AuthLoginViewModel from two Dagger providers.
 * injectMembers fetches one value from each provider and passes it to a static setter. Those
 * setters are public, so code holding ready objects can fill a view model directly without any
 * providers.
 */
package com.galrero.contractor.auth.ui;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.webservices.managers.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthLoginViewModel_MembersInjector implements MembersInjector<AuthLoginViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public AuthLoginViewModel_MembersInjector(
      Provider<AuthManager> authManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AuthLoginViewModel> create(
      Provider<AuthManager> authManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new AuthLoginViewModel_MembersInjector(authManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(AuthLoginViewModel instance) {
    // The auth manager is written before the user manager. Each call to this method fetches new
    // values and overwrites both fields.
    injectAuthManager(instance, authManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectAuthManager(AuthLoginViewModel instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectUserManager(AuthLoginViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
