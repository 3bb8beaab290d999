package com.galrero.contractor.auth.managers;

import com.galrero.contractor.webservices.managers.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AuthManager from four providers.
 */
public final class AuthManager_Factory implements Factory<AuthManager> {
    private final Provider<String> clientIdAndClientSecretProvider;
    private final Provider<AuthWebService> serviceProvider;
    private final Provider<UserManager> userServiceProvider;
    private final Provider<AuthStateManager> authStateManagerProvider;

    public AuthManager_Factory(Provider<String> clientIdAndClientSecretProvider,
                               Provider<AuthWebService> serviceProvider,
                               Provider<UserManager> userServiceProvider,
                               Provider<AuthStateManager> authStateManagerProvider) {
        this.clientIdAndClientSecretProvider = clientIdAndClientSecretProvider;
        this.serviceProvider = serviceProvider;
        this.userServiceProvider = userServiceProvider;
        this.authStateManagerProvider = authStateManagerProvider;
    }

    /**
     * Each call builds a new AuthManager and resolves every provider again.
     */
    @Override
    public AuthManager get() {
        // The same provider supplies both the client id and the client secret
        return new AuthManager(clientIdAndClientSecretProvider.get(),
                clientIdAndClientSecretProvider.get(), serviceProvider.get(),
                userServiceProvider.get(), authStateManagerProvider.get());
    }

    /**
     * Static entry point that wraps the same four providers in a new factory.
     */
    @SuppressWarnings("WeakerAccess")
    public static Factory<AuthManager> create(Provider<String> clientIdAndClientSecretProvider,
                                              Provider<AuthWebService> serviceProvider,
                                              Provider<UserManager> userServiceProvider,
                                              Provider<AuthStateManager> authStateManagerProvider) {
        return new AuthManager_Factory(clientIdAndClientSecretProvider,
                serviceProvider, userServiceProvider,
                authStateManagerProvider);
    }
}
