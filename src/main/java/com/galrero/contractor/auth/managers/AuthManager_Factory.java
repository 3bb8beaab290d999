/*
 * Creates AuthManager instances by pulling a client id, a client secret, a web service, a user
 * manager and an auth state manager from Dagger providers. Callers build the factory once, through
 * create or the constructor, and call get() whenever they need an AuthManager. The factory holds
 * only the providers, so it keeps no state between calls.
 */
package com.galrero.contractor.auth.managers;

import com.galrero.contractor.webservices.managers.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthManager from five providers.
 */
public final class AuthManager_Factory implements Factory<AuthManager> {
    /**
     * Both string providers share the same type, so nothing here catches them being swapped. The
     * argument order alone decides which string becomes the client id and which the secret.
     */
    private final Provider<String> clientIdProvider;
    private final Provider<String> clientSecretProvider;
    private final Provider<AuthWebService> serviceProvider;
    private final Provider<UserManager> userServiceProvider;
    private final Provider<AuthStateManager> authStateManagerProvider;

    public AuthManager_Factory(Provider<String> clientIdProvider,
                               Provider<String> clientSecretProvider,
                               Provider<AuthWebService> serviceProvider,
                               Provider<UserManager> userServiceProvider,
                               Provider<AuthStateManager> authStateManagerProvider) {
        this.clientIdProvider = clientIdProvider;
        this.clientSecretProvider = clientSecretProvider;
        this.serviceProvider = serviceProvider;
        this.userServiceProvider = userServiceProvider;
        this.authStateManagerProvider = authStateManagerProvider;
    }

    @Override
    public AuthManager get() {
        // Every get() builds a new AuthManager and queries each provider once. This factory itself
        // caches nothing.
        return new AuthManager(clientIdProvider.get(),
                clientSecretProvider.get(), serviceProvider.get(),
                userServiceProvider.get(), authStateManagerProvider.get());
    }

    /**
     * Static entry point that wraps the same five providers in a new factory.
     */
    @SuppressWarnings("WeakerAccess")
    public static Factory<AuthManager> create(Provider<String> clientIdProvider,
                                              Provider<String> clientSecretProvider,
                                              Provider<AuthWebService> serviceProvider,
                                              Provider<UserManager> userServiceProvider,
                                              Provider<AuthStateManager> authStateManagerProvider) {
        return new AuthManager_Factory(clientIdProvider, clientSecretProvider,
                serviceProvider, userServiceProvider,
                authStateManagerProvider);
    }
}
