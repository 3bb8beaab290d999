/*
 * Sets the fingerprint manager, authentication callback and crypto object fields of a
 * FingerprintLoginDialog from Dagger providers. injectMembers pulls one value from each provider
 * and hands it to the matching static setter. Callers can also use those setters alone, for
 * example in tests, to place chosen objects into a dialog. The dialog receives new values only
 * when injectMembers or a setter is called.
 */
package com.galrero.contractor.auth;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.utils.FingerprintAuthenticationCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintLoginDialog_MembersInjector implements MembersInjector<FingerprintLoginDialog> {
    private final Provider<FingerprintManagerCompat> fingerprintManagerProvider;
    private final Provider<FingerprintAuthenticationCallback> callbackProvider;
    /**
     * The crypto object comes from its own provider, so it is fetched fresh on every injection
     * unless the provider caches it.
     */
    private final Provider<FingerprintManagerCompat.CryptoObject> cryptoObjectProvider;

    public FingerprintLoginDialog_MembersInjector(
            Provider<FingerprintManagerCompat> fingerprintManagerProvider,
            Provider<FingerprintAuthenticationCallback> callbackProvider,
            Provider<FingerprintManagerCompat.CryptoObject> cryptoObjectProvider) {
        this.fingerprintManagerProvider = fingerprintManagerProvider;
        this.callbackProvider = callbackProvider;
        this.cryptoObjectProvider = cryptoObjectProvider;
    }

    public static MembersInjector<FingerprintLoginDialog> create(
            Provider<FingerprintManagerCompat> fingerprintManagerProvider,
            Provider<FingerprintAuthenticationCallback> callbackProvider,
            Provider<FingerprintManagerCompat.CryptoObject> cryptoObjectProvider) {
        return new FingerprintLoginDialog_MembersInjector(
                fingerprintManagerProvider, callbackProvider, cryptoObjectProvider);
    }

    @Override
    public void injectMembers(FingerprintLoginDialog instance) {
        // A second call on the same dialog overwrites all three fields with new provider results.
        injectFingerprintManager(instance, fingerprintManagerProvider.get());
        injectCallback(instance, callbackProvider.get());
        injectCryptoObject(instance, cryptoObjectProvider.get());
    }

    public static void injectFingerprintManager(
            FingerprintLoginDialog instance, FingerprintManagerCompat fingerprintManager) {
        instance.fingerprintManager = fingerprintManager;
    }

    public static void injectCallback(
            FingerprintLoginDialog instance, FingerprintAuthenticationCallback callback) {
        instance.callback = callback;
    }

    public static void injectCryptoObject(
            FingerprintLoginDialog instance, FingerprintManagerCompat.CryptoObject cryptoObject) {
        // The object is stored exactly as the provider returned it, with no check.
        instance.cryptoObject = cryptoObject;
    }
}
