/*
 * Supplies an AuthHeadersInterceptor with its AuthManager for Dagger. injectMembers asks the
 * stored provider for an AuthManager on each call and passes it to the static injectAuthManager,
 * which writes the interceptor's authManager field directly and can also be called on its own.
 */
package com.galrero.contractor.auth.utils;

import com.galrero.contractor.auth.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthHeadersInterceptor_MembersInjector implements MembersInjector<AuthHeadersInterceptor> {
  private final Provider<AuthManager> authManagerProvider;

  public AuthHeadersInterceptor_MembersInjector(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<AuthHeadersInterceptor> create(
      Provider<AuthManager> authManagerProvider) {
    return new AuthHeadersInterceptor_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(AuthHeadersInterceptor instance) {
    // Whatever the provider returns is written as is; there is no null check here.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(AuthHeadersInterceptor instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
