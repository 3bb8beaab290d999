/*
 * Sets the authManager field of an AuthActivity from one Dagger provider. injectMembers fetches a
 * value on each call and delegates to the static setter, which also works without an injector.
 */
package com.galrero.contractor.auth.ui;

import com.galrero.contractor.auth.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthManager> authManagerProvider;

  public AuthActivity_MembersInjector(
      Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthManager> authManagerProvider) {
    return new AuthActivity_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Calling this again replaces the field with a new provider result.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(AuthActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
