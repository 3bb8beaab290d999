/*
 * Sets the three injected fields of a FingerprintEnrollmentDialog from Dagger providers. A caller
 * obtains the injector through create or the constructor, then calls injectMembers on each dialog.
 * Each field receives whatever its provider's get() returns at that moment, so whether dialogs
 * share an instance depends on how each provider is scoped. The static inject methods each set one
 * field and need no injector instance.
 */
package com.galrero.contractor.auth;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.utils.Encrypticon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintEnrollmentDialog_MembersInjector implements MembersInjector<FingerprintEnrollmentDialog> {
    private final Provider<PersistenceManager> persistenceManagerProvider;

    private final Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider;

    private final Provider<Encrypticon> encrypticonProvider;

    public FingerprintEnrollmentDialog_MembersInjector(
            Provider<PersistenceManager> persistenceManagerProvider,
            Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider,
            Provider<Encrypticon> encrypticonProvider) {
        this.persistenceManagerProvider = persistenceManagerProvider;
        this.fingerprintManagerCompatProvider = fingerprintManagerCompatProvider;
        this.encrypticonProvider = encrypticonProvider;
    }

    public static MembersInjector<FingerprintEnrollmentDialog> create(
            Provider<PersistenceManager> persistenceManagerProvider,
            Provider<FingerprintManagerCompat> fingerprintManagerCompatProvider,
            Provider<Encrypticon> encrypticonProvider) {
        return new FingerprintEnrollmentDialog_MembersInjector(
                persistenceManagerProvider, fingerprintManagerCompatProvider, encrypticonProvider);
    }

    @Override
    public void injectMembers(FingerprintEnrollmentDialog instance) {
        // Each provider is queried once per injectMembers call, and the fields are filled in
        // declaration order.
        injectPersistenceManager(instance, persistenceManagerProvider.get());
        injectFingerprintManagerCompat(instance, fingerprintManagerCompatProvider.get());
        injectEncrypticon(instance, encrypticonProvider.get());
    }

    public static void injectPersistenceManager(
            FingerprintEnrollmentDialog instance, PersistenceManager persistenceManager) {
        // These direct assignments compile only because the target fields are not private and are
        // reachable from this package.
        instance.persistenceManager = persistenceManager;
    }

    public static void injectFingerprintManagerCompat(
            FingerprintEnrollmentDialog instance,
            FingerprintManagerCompat fingerprintManagerCompat) {
        instance.fingerprintManagerCompat = fingerprintManagerCompat;
    }

    public static void injectEncrypticon(FingerprintEnrollmentDialog instance, Encrypticon encrypticon) {
        instance.encrypticon = encrypticon;
    }
}
