/*
 * Dagger module that holds the application Context and provides the app's services, managers and
 * crypto objects. It reads the base URLs and client credentials from string resources once, when
 * the module is built. Unscoped providers such as the web services, AuthManager, KeyStore, Cipher
 * and CryptoObject run again for each injection, while @Singleton ones run once per component.
 * Several managers take Lazy web services, so the Retrofit service is built only when first
 * fetched. Requests flow from AuthWebService through AuthManager into the training service, and
 * the Android keystore, RSA key pair generator and cipher feed the singleton Encrypticon, which in
 * turn backs the fingerprint CryptoObject and callback.
 */
package com.galrero.contractor.dependencyinjection

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.security.keystore.KeyProperties
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat

import com.galrero.contractor.R
import com.galrero.contractor.auth.managers.AuthManager
import com.galrero.contractor.auth.managers.AuthStateManager
import com.galrero.contractor.auth.managers.AuthWebService
import com.galrero.contractor.persistence.PersistenceManager
import com.galrero.contractor.ui.cart.CartManager
import com.galrero.contractor.ui.navigation.NavigationManager
import com.galrero.contractor.utils.ConnectivityReceiver
import com.galrero.contractor.utils.Encrypticon
import com.galrero.contractor.utils.FingerprintAuthenticationCallback
import com.galrero.contractor.utils.GenericWebServiceProvider
import com.galrero.contractor.webservices.PushNotificationWebService
import com.galrero.contractor.webservices.TrainingWebService
import com.galrero.contractor.webservices.UserWebService
import com.galrero.contractor.webservices.WarrantyService
import com.galrero.contractor.webservices.managers.DownloadManager
import com.galrero.contractor.webservices.managers.MenuManager
import com.galrero.contractor.webservices.managers.ProductManager
import com.galrero.contractor.webservices.managers.PushNotificationManager
import com.galrero.contractor.webservices.managers.QuizManager
import com.galrero.contractor.webservices.managers.TrainingManager
import com.galrero.contractor.webservices.managers.UserManager
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager
import com.galrero.contractor.webservices.services.MenuWebService
import com.galrero.contractor.webservices.services.ProductWebService
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Lazy
import dagger.Module
import dagger.Provides

import java.security.KeyPairGenerator
import java.security.KeyStore

import javax.crypto.Cipher
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the application's dependencies. The backend settings are resources (values/config.xml).
 */
@Module
class ContractorModule(private val context: Context) {

    /**
     * The provider name is shared by the KeyStore and KeyPairGenerator providers, so generated
     * keys and lookups refer to the same Android keystore.
     */
    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }

    /**
     * Read once when the module is constructed; later resource changes need a new module instance.
     */
    private val apiBaseUrl = context.getString(R.string.api_base_url)
    private val trainingBaseUrl = context.getString(R.string.training_base_url)
    private val clientId = context.getString(R.string.client_id)
    private val clientSecret = context.getString(R.string.client_secret)

    @Provides
    @Singleton
    internal fun provideEventBus(): EventBus = EventBus.getDefault()

    /**
     * On the basic client: AuthHeadersInterceptor injects an AuthManager, which needs this service.
     */
    @Provides
    internal fun provideAuthWebService(): AuthWebService = Retrofit.Builder()
            .client(GenericWebServiceProvider.getBasicClient(clientId))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(apiBaseUrl)
            .build()
            .create(AuthWebService::class.java)

    /**
     * Unscoped: each injection asks GenericWebServiceProvider for a new service on apiBaseUrl.
     */
    @Provides
    internal fun provideUserWebService(): UserWebService =
            GenericWebServiceProvider.getWebService(clientId, apiBaseUrl, UserWebService::class.java)

    /**
     * Unscoped, but every call returns the app's default preferences file, which this module also
     * hands to the persistence, auth-state, product and cart providers.
     */
    @Provides
    internal fun providesSharedPreferences(): SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    internal fun providePersistenceManager(sharedPreferences: SharedPreferences, authWebService: AuthWebService): PersistenceManager =
            PersistenceManager(sharedPreferences)

    /**
     * Lazy defers building UserWebService until UserManager first calls get on it, and then reuses
     * that instance.
     */
    @Provides
    @Singleton
    internal fun provideUserManager(userWebService: Lazy<UserWebService>, persistenceManager: PersistenceManager): UserManager =
            UserManager(context, userWebService, persistenceManager)

    @Provides
    @Singleton
    internal fun provideAuthStateManager(preferences: SharedPreferences): AuthStateManager =
            AuthStateManager(preferences)

    /**
     * Unscoped: each injection creates a new AuthManager, although all of them share the singleton
     * UserManager and AuthStateManager.
     */
    @Provides
    internal fun provideAuthManager(authWebService: AuthWebService, userManager: UserManager, authStateManager: AuthStateManager): AuthManager =
            AuthManager(clientId, clientSecret, authWebService, userManager, authStateManager)

    /**
     * Uses trainingBaseUrl rather than apiBaseUrl and needs an AuthManager and UserManager, so
     * each training service brings its own new AuthManager.
     */
    @Provides
    internal fun provideTrainingWebService(authManager: AuthManager, userManager: UserManager): TrainingWebService =
            GenericWebServiceProvider.getTrainingWebService(authManager, userManager, trainingBaseUrl, TrainingWebService::class.java)

    /**
     * The singleton manager keeps one Lazy, so at most one TrainingWebService is built for it.
     */
    @Provides
    @Singleton
    internal fun provideTrainingManager(trainingWebService: Lazy<TrainingWebService>): TrainingManager =
            TrainingManager(context, trainingWebService)

    @Provides
    @Singleton
    internal fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    internal fun provideMenuManager(): MenuManager = MenuManager(context)

    @Provides
    internal fun provideMenuWebService(): MenuWebService =
            GenericWebServiceProvider.getWebService(clientId, apiBaseUrl, MenuWebService::class.java)

    @Provides
    internal fun provideProductWebService(): ProductWebService =
            GenericWebServiceProvider.getWebService(clientId, apiBaseUrl, ProductWebService::class.java)

    /**
     * ProductManager injects its preferences and service itself.
     */
    @Provides
    @Singleton
    internal fun provideProductManager(sharedPreferences: SharedPreferences, productWebService: Lazy<ProductWebService>): ProductManager =
            ProductManager(context)

    /**
     * One compat wrapper serves both NavigationManager and any other injection site.
     */
    @Provides
    @Singleton
    internal fun providesFingerprintManagerCompat(): FingerprintManagerCompat = FingerprintManagerCompat.from(context)

    /**
     * As a singleton, NavigationManager keeps the AuthManager it receives here for the component's
     * lifetime.
     */
    @Provides
    @Singleton
    internal fun provideNavigationManager(menuManager: MenuManager, authManager: AuthManager, productManager: ProductManager,
                                          trainingManager: TrainingManager, persistenceManager: PersistenceManager,
                                          fingerprintManager: FingerprintManagerCompat): NavigationManager =
            NavigationManager(context, menuManager, authManager, productManager, trainingManager, persistenceManager, fingerprintManager)

    @Provides
    @Singleton
    internal fun provideCartManager(sharedPreferences: SharedPreferences): CartManager = CartManager(context, sharedPreferences)

    @Provides
    @Singleton
    internal fun provideDownloadManager(): DownloadManager = DownloadManager(context)

    @Provides
    @Singleton
    internal fun provideConnectivityReceiverUtil(): ConnectivityReceiver = ConnectivityReceiver()

    @Provides
    internal fun providePushNotificationWebService(): PushNotificationWebService =
            GenericWebServiceProvider.getWebService(clientId, apiBaseUrl, PushNotificationWebService::class.java)

    /**
     * Like the other managers, it builds its web service only on first use.
     */
    @Provides
    @Singleton
    internal fun providePushNotificationManager(pushNotificationWebService: Lazy<PushNotificationWebService>): PushNotificationManager =
            PushNotificationManager(pushNotificationWebService)

    /**
     * Shares the singleton TrainingManager, so quizzes and training see the same manager.
     */
    @Provides
    @Singleton
    internal fun provideQuizManager(trainingManager: TrainingManager): QuizManager = QuizManager(trainingManager)

    @Provides
    @Singleton
    internal fun provideWarrantyRegistrationManager(): WarrantyRegistrationManager = WarrantyRegistrationManager()

    @Provides
    internal fun provideWarrantyService(): WarrantyService =
            GenericWebServiceProvider.getWebService(clientId, apiBaseUrl, WarrantyService::class.java)

    /**
     * A KeyStore must be loaded before use; the Android keystore takes no stream, hence
     * load(null).
     */
    @Provides
    internal fun providesKeyStore(): KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    /**
     * RSA key pairs from this generator are created inside the Android keystore named above.
     */
    @Provides
    internal fun providesKeyPairGenerator(): KeyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)

    /**
     * Unscoped, so each injection gets a separate Cipher instance for the transformation named
     * above.
     */
    @Provides
    internal fun providesCipher(): Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)

    /**
     * Created once, so the singleton keeps the one KeyStore, generator and Cipher it received
     * here.
     */
    @Provides
    @Singleton
    internal fun providesEncrypticon(keyStore: KeyStore, keyPairGenerator: KeyPairGenerator, cipher: Cipher): Encrypticon =
            Encrypticon(keyStore, keyPairGenerator, cipher)

    /**
     * Unscoped: getDecryptCipher runs again for each injection, giving every fingerprint scan a
     * fresh CryptoObject around the decrypt cipher.
     */
    @Provides
    internal fun providesCryptoObject(encrypticon: Encrypticon): FingerprintManagerCompat.CryptoObject =
            FingerprintManagerCompat.CryptoObject(encrypticon.getDecryptCipher())

    /**
     * A new callback is made for each injection, but every one shares the singleton Encrypticon
     * and PersistenceManager.
     */
    @Provides
    internal fun providesFingerprintAuthenticationCallback(encrypticon: Encrypticon, persistenceManager: PersistenceManager): FingerprintAuthenticationCallback =
            FingerprintAuthenticationCallback(encrypticon, persistenceManager)
}
