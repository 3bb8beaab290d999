/*
 * Builds and holds the object graph for the app with Dagger. A Builder takes one ContractorModule,
 * and the private constructor runs initialize, which wires one Provider per binding. Each inject
 * overload then writes dependencies into an object that already exists, through the matching
 * *_MembersInjector helpers. Providers wrapped in DoubleCheck hand out one shared instance for the
 * life of the component; the others call the module again on each get(). AuthManager is the main
 * exception: the inject methods call the module's provideAuthManager method directly, so each
 * injection gets a new AuthManager around a new AuthWebService but the shared UserManager and
 * AuthStateManager. The component must be built before any inject call.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.ContractorApplication;
import com.galrero.contractor.ContractorApplication_MembersInjector;
import com.galrero.contractor.analytics.TrackableFragment;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.FingerprintEnrollmentDialog;
import com.galrero.contractor.auth.FingerprintEnrollmentDialog_MembersInjector;
import com.galrero.contractor.auth.FingerprintLoginDialog;
import com.galrero.contractor.auth.FingerprintLoginDialog_MembersInjector;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.auth.managers.AuthStateManager;
import com.galrero.contractor.auth.managers.AuthWebService;
import com.galrero.contractor.auth.ui.AuthActivity;
import com.galrero.contractor.auth.ui.AuthActivity_MembersInjector;
import com.galrero.contractor.auth.ui.AuthLoginFragment;
import com.galrero.contractor.auth.ui.AuthLoginFragment_MembersInjector;
import com.galrero.contractor.auth.ui.AuthLoginViewModel;
import com.galrero.contractor.auth.ui.AuthLoginViewModel_MembersInjector;
import com.galrero.contractor.auth.ui.AuthSplashFragment;
import com.galrero.contractor.auth.ui.AuthSplashViewModel;
import com.galrero.contractor.auth.ui.AuthSplashViewModel_MembersInjector;
import com.galrero.contractor.auth.utils.AuthHeadersInterceptor;
import com.galrero.contractor.auth.utils.AuthHeadersInterceptor_MembersInjector;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.pushnotifications.PushNotificationActivity;
import com.galrero.contractor.pushnotifications.PushNotificationActivity_MembersInjector;
import com.galrero.contractor.ui.HomeFragment;
import com.galrero.contractor.ui.HomeFragment_MembersInjector;
import com.galrero.contractor.ui.cardboard.CardboardActivity;
import com.galrero.contractor.ui.cardboard.CardboardFragment;
import com.galrero.contractor.ui.cardboard.CardboardFragment_MembersInjector;
import com.galrero.contractor.ui.cardboard.CardboardListFragment;
import com.galrero.contractor.ui.cardboard.CardboardViewFragment;
import com.galrero.contractor.ui.cardboard.CardboardViewFragment_MembersInjector;
import com.galrero.contractor.ui.cart.CartFragment;
import com.galrero.contractor.ui.cart.CartFragment_MembersInjector;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.ui.cart.ClearCartDialog;
import com.galrero.contractor.ui.cart.ClearCartDialog_MembersInjector;
import com.galrero.contractor.ui.main.BaseActivity;
import com.galrero.contractor.ui.main.BeaconActivity_MembersInjector;
import com.galrero.contractor.ui.main.MainActivity;
import com.galrero.contractor.ui.main.MainActivity_MembersInjector;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity;
import com.galrero.contractor.ui.navigation.NavigationDrawerActivity_MembersInjector;
import com.galrero.contractor.ui.navigation.NavigationListFragment;
import com.galrero.contractor.ui.navigation.NavigationListFragment_MembersInjector;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.ui.news.NewsFragment;
import com.galrero.contractor.ui.news.NewsFragment_MembersInjector;
import com.galrero.contractor.ui.productbrowser.ProductBrowserFragment;
import com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel;
import com.galrero.contractor.ui.productbrowser.ProductBrowserViewModel_MembersInjector;
import com.galrero.contractor.ui.productgroup.ProductGroupFragment;
import com.galrero.contractor.ui.productgroup.ProductGroupFragment_MembersInjector;
import com.galrero.contractor.ui.search.MultipleResultsFragment;
import com.galrero.contractor.ui.search.MultipleResultsFragment_MembersInjector;
import com.galrero.contractor.ui.search.QRScanFragment;
import com.galrero.contractor.ui.search.QRScanFragment_MembersInjector;
import com.galrero.contractor.ui.search.SearchActivity;
import com.galrero.contractor.ui.search.SearchFragment;
import com.galrero.contractor.ui.search.SearchFragment_MembersInjector;
import com.galrero.contractor.ui.search.SearchResultFragment;
import com.galrero.contractor.ui.search.SearchResultFragment_MembersInjector;
import com.galrero.contractor.ui.training.TrainingActivity;
import com.galrero.contractor.ui.training.TrainingActivity_MembersInjector;
import com.galrero.contractor.ui.training.TrainingMenuFragment;
import com.galrero.contractor.ui.training.TrainingMenuFragment_MembersInjector;
import com.galrero.contractor.ui.training.TrainingQuizFragment;
import com.galrero.contractor.ui.training.TrainingQuizFragment_MembersInjector;
import com.galrero.contractor.ui.training.TrainingVideoFragment;
import com.galrero.contractor.ui.training.TrainingVideoFragment_MembersInjector;
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity;
import com.galrero.contractor.ui.warranty.WarrantyRegistrationActivity_MembersInjector;
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryFragment;
import com.galrero.contractor.ui.warranty.address_entry.AddressEntryFragment_MembersInjector;
import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationFragment;
import com.galrero.contractor.ui.warranty.confirmation.WarrantyConfirmationFragment_MembersInjector;
import com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserFragment;
import com.galrero.contractor.ui.warranty.product_chooser.WarrantyProductChooserFragment_MembersInjector;
import com.galrero.contractor.ui.webview.UrlViewFragment;
import com.galrero.contractor.ui.webview.UrlViewFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.utils.Encrypticon;
import com.galrero.contractor.views.IconButton;
import com.galrero.contractor.views.IconButton_MembersInjector;
import com.galrero.contractor.webservices.PushNotificationWebService;
import com.galrero.contractor.webservices.TrainingWebService;
import com.galrero.contractor.webservices.UserWebService;
import com.galrero.contractor.webservices.managers.DownloadManager;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.MenuManager_MembersInjector;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.ProductManager_MembersInjector;
import com.galrero.contractor.webservices.managers.PushNotificationManager;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.managers.UserManager;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;
import com.galrero.contractor.webservices.services.ProductWebService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ContractorComponent; callers obtain it only through builder() followed by build(),
 * because the constructor is private and build() returns the interface type, so nothing outside
 * this class sees the provider fields or the private inject helpers.
 */
public final class DaggerContractorComponent implements ContractorComponent {
  /**
   * Holds the module given to the Builder so that getSharedPreference and many inject helpers can
   * call its provide methods directly; values obtained that way are never cached and are asked for
   * again on each call.
   */
  private ContractorModule contractorModule;

  /**
   * Wrapped in DoubleCheck, so ContractorApplication, NavigationListFragment and HomeFragment, the
   * three consumers below, all receive the same EventBus object and can exchange events through
   * it.
   */
  private Provider<EventBus> provideEventBus$app_ruudReleaseProvider;

  /**
   * Not wrapped, so each get() asks the module for a new AuthWebService; it is read only while
   * wiring the PersistenceManager and AuthManager factories, since the inject helpers fetch their
   * AuthWebService from the module themselves.
   */
  private Provider<AuthWebService> provideAuthWebService$app_ruudReleaseProvider;

  /**
   * Not wrapped; in this wiring its only consumer is the UserManager factory, which sits behind
   * DoubleCheck, so a UserWebService is requested when that single UserManager is first built.
   */
  private Provider<UserWebService> provideUserWebService$app_ruudReleaseProvider;

  /**
   * Not wrapped, so each get() calls the module again; whether those calls return one
   * SharedPreferences object is up to the module. It feeds the PersistenceManager,
   * AuthStateManager, ProductManager and CartManager factories.
   */
  private Provider<SharedPreferences> providesSharedPreferences$app_ruudReleaseProvider;

  /**
   * Scoped; one PersistenceManager is shared by the view models, fragments, dialogs, managers and
   * the fingerprint callback that need one, and is itself built from SharedPreferences and
   * AuthWebService.
   */
  private Provider<PersistenceManager> providePersistenceManager$app_ruudReleaseProvider;

  /**
   * Scoped; this single UserManager is passed to each AuthManager the inject helpers construct, so
   * those otherwise separate AuthManager objects share user state through it.
   */
  private Provider<UserManager> provideUserManager$app_ruudReleaseProvider;

  /**
   * Scoped; like UserManager, one AuthStateManager sits inside all AuthManager instances, and
   * AddressEntryFragment also receives it directly.
   */
  private Provider<AuthStateManager> provideAuthStateManager$app_ruudReleaseProvider;

  /**
   * Not wrapped: each get() builds a new AuthManager. Only the TrainingWebService and
   * NavigationManager factories read this provider; the inject helpers construct AuthManager
   * through the module instead.
   */
  private Provider<AuthManager> provideAuthManager$app_ruudReleaseProvider;

  /**
   * Not wrapped; built from AuthManager and UserManager and consumed only by the scoped
   * TrainingManager factory.
   */
  private Provider<TrainingWebService> provideTrainingWebService$app_ruudReleaseProvider;

  /**
   * Scoped; the same TrainingManager reaches several activities and fragments and is also an input
   * to QuizManager and NavigationManager.
   */
  private Provider<TrainingManager> provideTrainingManager$app_ruudReleaseProvider;

  /**
   * Scoped; one FirebaseAnalytics object fills each analytics field set by this component,
   * including fields set twice on the same object.
   */
  private Provider<FirebaseAnalytics> provideFirebaseAnalytics$app_ruudReleaseProvider;

  /**
   * Scoped and built by the module with no inputs from this graph; a MenuManager passed to
   * inject(MenuManager) gets its own fields filled separately.
   */
  private Provider<MenuManager> provideMenuManager$app_ruudReleaseProvider;

  /**
   * Not wrapped; read only by the ProductManager factory during wiring, while injectProductManager
   * fetches its service from the module directly.
   */
  private Provider<ProductWebService> provideProductWebService$app_ruudReleaseProvider;

  /**
   * Scoped; built from SharedPreferences and ProductWebService and shared by search, product,
   * navigation and push-notification screens.
   */
  private Provider<ProductManager> provideProductManager$app_ruudReleaseProvider;

  /**
   * Scoped; the fingerprint dialogs and NavigationManager share this one FingerprintManagerCompat.
   */
  private Provider<FingerprintManagerCompat> providesFingerprintManagerCompat$app_ruudReleaseProvider;

  /**
   * Scoped; built once from six other bindings, so all the screens that navigate share a single
   * NavigationManager.
   */
  private Provider<NavigationManager> provideNavigationManager$app_ruudReleaseProvider;

  /**
   * Scoped and built only from SharedPreferences; cart screens and the clear-cart dialog see the
   * same CartManager, so clearing it in one is visible to the others holding it.
   */
  private Provider<CartManager> provideCartManager$app_ruudReleaseProvider;

  /**
   * Scoped; one DownloadManager serves the navigation activity and the cardboard-related
   * fragments.
   */
  private Provider<DownloadManager> provideDownloadManager$app_ruudReleaseProvider;

  /**
   * Scoped; each fragment filled through TrackableFragment_MembersInjector receives this same
   * ConnectivityReceiver.
   */
  private Provider<ConnectivityReceiver> provideConnectivityReceiverUtil$app_ruudReleaseProvider;

  /**
   * Not wrapped; its only consumer is the scoped PushNotificationManager factory.
   */
  private Provider<PushNotificationWebService> providePushNotificationWebService$app_ruudReleaseProvider;

  /**
   * Scoped; among the inject helpers only injectNavigationListFragment reads it.
   */
  private Provider<PushNotificationManager> providePushNotificationManager$app_ruudReleaseProvider;

  /**
   * Scoped and built from TrainingManager, so the training activity and its fragments share one
   * QuizManager.
   */
  private Provider<QuizManager> provideQuizManager$app_ruudReleaseProvider;

  /**
   * Scoped; the warranty registration activity and its three fragments all receive this one
   * WarrantyRegistrationManager.
   */
  private Provider<WarrantyRegistrationManager> provideWarrantyRegistrationManager$app_ruudReleaseProvider;

  /**
   * Not wrapped; read only by the Encrypticon factory, so it is requested only when that scoped
   * Encrypticon is built.
   */
  private Provider<KeyStore> providesKeyStore$app_ruudReleaseProvider;

  /**
   * Not wrapped; like the KeyStore provider, its only consumer is the Encrypticon factory.
   */
  private Provider<KeyPairGenerator> providesKeyPairGenerator$app_ruudReleaseProvider;

  /**
   * Not wrapped; the third crypto input, likewise consumed only by the Encrypticon factory.
   */
  private Provider<Cipher> providesCipher$app_ruudReleaseProvider;

  /**
   * Scoped; the enrollment dialog, the login dialog's callback and its crypto object all work with
   * this single Encrypticon.
   */
  private Provider<Encrypticon> providesEncrypticon$app_ruudReleaseProvider;

  /**
   * Only Builder.build calls this, after checking that the module is set, so initialize never runs
   * with a null module.
   */
  private DaggerContractorComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; the returned Builder still needs contractorModule(...)
   * before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once. The order matters: each factory keeps the Provider objects
   * it is handed, so a field must be assigned before any factory that takes it. If a field were
   * still null when passed, that factory would hold null and fail on its first get(). For example,
   * SharedPreferences and AuthWebService are wired before PersistenceManager, which needs both.
   */
  private void initialize(final Builder builder) {

    // Saved for the direct module calls made by getSharedPreference and the inject helpers.
    this.contractorModule = builder.contractorModule;
    // DoubleCheck makes the first get() create the EventBus and later get() calls return that same
    // object.
    this.provideEventBus$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideEventBus$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Left unwrapped so each get() yields a fresh AuthWebService from the module.
    this.provideAuthWebService$app_ruudReleaseProvider =
        ContractorModule_ProvideAuthWebService$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Unwrapped; must be assigned before the UserManager factory that reads it.
    this.provideUserWebService$app_ruudReleaseProvider =
        ContractorModule_ProvideUserWebService$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Assigned early because four later factories take this provider as an argument.
    this.providesSharedPreferences$app_ruudReleaseProvider =
        ContractorModule_ProvidesSharedPreferences$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Receives the SharedPreferences and AuthWebService providers assigned just above; swapping
    // these steps would hand the factory null providers.
    this.providePersistenceManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvidePersistenceManager$app_ruudReleaseFactory.create(
                builder.contractorModule,
                providesSharedPreferences$app_ruudReleaseProvider,
                provideAuthWebService$app_ruudReleaseProvider));

    // Placed after PersistenceManager because the UserManager factory takes that provider.
    this.provideUserManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideUserManager$app_ruudReleaseFactory.create(
                builder.contractorModule,
                provideUserWebService$app_ruudReleaseProvider,
                providePersistenceManager$app_ruudReleaseProvider));

    // Depends only on SharedPreferences, which is already wired at this point.
    this.provideAuthStateManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideAuthStateManager$app_ruudReleaseFactory.create(
                builder.contractorModule, providesSharedPreferences$app_ruudReleaseProvider));

    // Not wrapped in DoubleCheck, so each get() builds a new AuthManager. It must follow
    // UserManager and AuthStateManager, whose providers it captures.
    this.provideAuthManager$app_ruudReleaseProvider =
        ContractorModule_ProvideAuthManager$app_ruudReleaseFactory.create(
            builder.contractorModule,
            provideAuthWebService$app_ruudReleaseProvider,
            provideUserManager$app_ruudReleaseProvider,
            provideAuthStateManager$app_ruudReleaseProvider);

    // Takes the AuthManager and UserManager providers, so it can only be wired once both exist.
    this.provideTrainingWebService$app_ruudReleaseProvider =
        ContractorModule_ProvideTrainingWebService$app_ruudReleaseFactory.create(
            builder.contractorModule,
            provideAuthManager$app_ruudReleaseProvider,
            provideUserManager$app_ruudReleaseProvider);

    // Wrapping in DoubleCheck means the unscoped TrainingWebService chain behind it is used when
    // this one TrainingManager is first created.
    this.provideTrainingManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideTrainingManager$app_ruudReleaseFactory.create(
                builder.contractorModule, provideTrainingWebService$app_ruudReleaseProvider));

    // Module-only binding with no graph inputs; scoped so analytics calls share one object.
    this.provideFirebaseAnalytics$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideFirebaseAnalytics$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Module-only binding, scoped.
    this.provideMenuManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideMenuManager$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Unwrapped; must exist before the ProductManager factory that follows.
    this.provideProductWebService$app_ruudReleaseProvider =
        ContractorModule_ProvideProductWebService$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Built from SharedPreferences and ProductWebService, both assigned above.
    this.provideProductManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideProductManager$app_ruudReleaseFactory.create(
                builder.contractorModule,
                providesSharedPreferences$app_ruudReleaseProvider,
                provideProductWebService$app_ruudReleaseProvider));

    // Scoped; wired before NavigationManager, which takes it as its sixth input.
    this.providesFingerprintManagerCompat$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvidesFingerprintManagerCompat$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // All six input providers are already assigned here. The AuthManager inside NavigationManager
    // comes from the unscoped factory when NavigationManager is first built, so it is a different
    // object from the AuthManagers the inject helpers hand to screens.
    this.provideNavigationManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideNavigationManager$app_ruudReleaseFactory.create(
                builder.contractorModule,
                provideMenuManager$app_ruudReleaseProvider,
                provideAuthManager$app_ruudReleaseProvider,
                provideProductManager$app_ruudReleaseProvider,
                provideTrainingManager$app_ruudReleaseProvider,
                providePersistenceManager$app_ruudReleaseProvider,
                providesFingerprintManagerCompat$app_ruudReleaseProvider));

    // Scoped CartManager built from SharedPreferences only.
    this.provideCartManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideCartManager$app_ruudReleaseFactory.create(
                builder.contractorModule, providesSharedPreferences$app_ruudReleaseProvider));

    // Scoped DownloadManager with no graph inputs.
    this.provideDownloadManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideDownloadManager$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Scoped ConnectivityReceiver with no graph inputs.
    this.provideConnectivityReceiverUtil$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideConnectivityReceiverUtil$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Unwrapped; must precede the PushNotificationManager factory that captures it.
    this.providePushNotificationWebService$app_ruudReleaseProvider =
        ContractorModule_ProvidePushNotificationWebService$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Scoped; built from the push-notification web service provider assigned just above.
    this.providePushNotificationManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvidePushNotificationManager$app_ruudReleaseFactory.create(
                builder.contractorModule, providePushNotificationWebService$app_ruudReleaseProvider));

    // Placed after TrainingManager because QuizManager is built from it.
    this.provideQuizManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideQuizManager$app_ruudReleaseFactory.create(
                builder.contractorModule, provideTrainingManager$app_ruudReleaseProvider));

    // Scoped; module-only binding shared by the warranty screens.
    this.provideWarrantyRegistrationManager$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvideWarrantyRegistrationManager$app_ruudReleaseFactory.create(
                builder.contractorModule));

    // Unwrapped; one of the three providers the Encrypticon factory captures.
    this.providesKeyStore$app_ruudReleaseProvider =
        ContractorModule_ProvidesKeyStore$app_ruudReleaseFactory.create(builder.contractorModule);

    // Unwrapped; second Encrypticon input.
    this.providesKeyPairGenerator$app_ruudReleaseProvider =
        ContractorModule_ProvidesKeyPairGenerator$app_ruudReleaseFactory.create(
            builder.contractorModule);

    // Unwrapped; third Encrypticon input.
    this.providesCipher$app_ruudReleaseProvider =
        ContractorModule_ProvidesCipher$app_ruudReleaseFactory.create(builder.contractorModule);

    // Wired last because it needs the three crypto providers above; DoubleCheck ensures that one
    // Encrypticon is built and reused.
    this.providesEncrypticon$app_ruudReleaseProvider =
        DoubleCheck.provider(
            ContractorModule_ProvidesEncrypticon$app_ruudReleaseFactory.create(
                builder.contractorModule,
                providesKeyStore$app_ruudReleaseProvider,
                providesKeyPairGenerator$app_ruudReleaseProvider,
                providesCipher$app_ruudReleaseProvider));
  }

  /**
   * Bypasses the providesSharedPreferences provider field and calls the module directly; each call
   * asks the module again, and a null return makes checkNotNull throw NullPointerException with
   * the given message instead of handing null to the caller.
   */
  @Override
  public SharedPreferences getSharedPreference() {
    return Preconditions.checkNotNull(
        contractorModule.providesSharedPreferences$app_ruudRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each public inject overload only forwards to a private helper of the same type; Java chooses
   * the overload by the argument's declared type, so the caller's static type decides which fields
   * get filled.
   */
  @Override
  public void inject(ContractorApplication application) {
    injectContractorApplication(application);
  }

  @Override
  public void inject(NavigationDrawerActivity activity) {
    injectNavigationDrawerActivity(activity);
  }

  @Override
  public void inject(AuthSplashFragment fragment) {
    injectAuthSplashFragment(fragment);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(ProductBrowserViewModel productBrowserViewModel) {
    injectProductBrowserViewModel(productBrowserViewModel);
  }

  @Override
  public void inject(MenuManager menuManager) {
    injectMenuManager(menuManager);
  }

  @Override
  public void inject(NavigationListFragment navigationListFragment) {
    injectNavigationListFragment(navigationListFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(ClearCartDialog clearCartDialog) {
    injectClearCartDialog(clearCartDialog);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(QRScanFragment qrScanFragment) {
    injectQRScanFragment(qrScanFragment);
  }

  @Override
  public void inject(AuthSplashViewModel authSplashViewModel) {
    injectAuthSplashViewModel(authSplashViewModel);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    injectSearchResultFragment(searchResultFragment);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(MultipleResultsFragment multipleResultsFragment) {
    injectMultipleResultsFragment(multipleResultsFragment);
  }

  @Override
  public void inject(PushNotificationActivity activity) {
    injectPushNotificationActivity(activity);
  }

  @Override
  public void inject(TrainingActivity trainingActivity) {
    injectTrainingActivity(trainingActivity);
  }

  @Override
  public void inject(TrainingMenuFragment trainingMenuFragment) {
    injectTrainingMenuFragment(trainingMenuFragment);
  }

  @Override
  public void inject(TrainingVideoFragment trainingVideoFragment) {
    injectTrainingVideoFragment(trainingVideoFragment);
  }

  @Override
  public void inject(TrainingQuizFragment trainingQuizFragment) {
    injectTrainingQuizFragment(trainingQuizFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(ProductBrowserFragment productBrowserFragment) {
    injectProductBrowserFragment(productBrowserFragment);
  }

  @Override
  public void inject(AuthLoginFragment authLoginFragment) {
    injectAuthLoginFragment(authLoginFragment);
  }

  @Override
  public void inject(CardboardListFragment cardboardListFragment) {
    injectCardboardListFragment(cardboardListFragment);
  }

  @Override
  public void inject(CardboardViewFragment cardboardViewFragment) {
    injectCardboardViewFragment(cardboardViewFragment);
  }

  @Override
  public void inject(CardboardFragment cardboardFragment) {
    injectCardboardFragment(cardboardFragment);
  }

  /**
   * An object passed with the static type TrackableFragment gets only the two TrackableFragment
   * fields, even if its runtime class is a subclass that has its own helper here.
   */
  @Override
  public void inject(TrackableFragment trackableFragment) {
    injectTrackableFragment(trackableFragment);
  }

  @Override
  public void inject(AuthLoginViewModel authLoginViewModel) {
    injectAuthLoginViewModel(authLoginViewModel);
  }

  /**
   * Empty body: a CardboardActivity passed here receives nothing from this component.
   */
  @Override
  public void inject(CardboardActivity activity) {}

  /**
   * Empty body: nothing is injected into a BaseActivity through this overload.
   */
  @Override
  public void inject(BaseActivity activity) {}

  @Override
  public void inject(IconButton iconButton) {
    injectIconButton(iconButton);
  }

  @Override
  public void inject(WarrantyRegistrationActivity activity) {
    injectWarrantyRegistrationActivity(activity);
  }

  @Override
  public void inject(ProductGroupFragment productGroupFragment) {
    injectProductGroupFragment(productGroupFragment);
  }

  @Override
  public void inject(WarrantyProductChooserFragment fragment) {
    injectWarrantyProductChooserFragment(fragment);
  }

  @Override
  public void inject(AddressEntryFragment fragment) {
    injectAddressEntryFragment(fragment);
  }

  /**
   * Empty body: a SearchActivity receives no fields from this component.
   */
  @Override
  public void inject(SearchActivity activity) {}

  @Override
  public void inject(WarrantyConfirmationFragment fragment) {
    injectWarrantyConfirmationFragment(fragment);
  }

  @Override
  public void inject(AuthHeadersInterceptor authHeadersInterceptor) {
    injectAuthHeadersInterceptor(authHeadersInterceptor);
  }

  @Override
  public void inject(ProductManager productManager) {
    injectProductManager(productManager);
  }

  @Override
  public void inject(UrlViewFragment urlViewFragment) {
    injectUrlViewFragment(urlViewFragment);
  }

  @Override
  public void inject(FingerprintEnrollmentDialog fingerprintEnrollmentDialog) {
    injectFingerprintEnrollmentDialog(fingerprintEnrollmentDialog);
  }

  @Override
  public void inject(FingerprintLoginDialog fingerprintLoginDialog) {
    injectFingerprintLoginDialog(fingerprintLoginDialog);
  }

  /**
   * Sets only the EventBus, taken from the scoped provider, and returns the same instance that was
   * passed in.
   */
  private ContractorApplication injectContractorApplication(ContractorApplication instance) {
    ContractorApplication_MembersInjector.injectEventBus(
        instance, provideEventBus$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Fills the BeaconActivity fields first and then the NavigationDrawerActivity fields. The two
   * AuthManager fields are built by separate module calls, so one injection creates 2
   * AuthWebService and 2 AuthManager objects, both sharing the scoped UserManager and
   * AuthStateManager.
   */
  private NavigationDrawerActivity injectNavigationDrawerActivity(
      NavigationDrawerActivity instance) {
    BeaconActivity_MembersInjector.injectTrainingManager(
        instance, provideTrainingManager$app_ruudReleaseProvider.get());
    // The inner checkNotNull rejects a null AuthWebService and the outer one a null AuthManager;
    // either failure throws NullPointerException before the field is set, leaving the earlier
    // BeaconActivity fields already assigned.
    BeaconActivity_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BeaconActivity_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    // Builds a second AuthManager rather than reusing the one just given to the BeaconActivity
    // field.
    NavigationDrawerActivity_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    NavigationDrawerActivity_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectCartManager(
        instance, provideCartManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectProductManager(
        instance, provideProductManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTrainingManager(
        instance, provideTrainingManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectUserManager(
        instance, provideUserManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Only the two TrackableFragment fields; the splash fragment has no injector calls of its own
   * here.
   */
  private AuthSplashFragment injectAuthSplashFragment(AuthSplashFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * The AuthManager is new for this activity, while the CartManager and TrainingManager are the
   * shared scoped instances.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectCartManager(
        instance, provideCartManager$app_ruudReleaseProvider.get());
    MainActivity_MembersInjector.injectTrainingManager(
        instance, provideTrainingManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Both values are scoped singletons, so each ProductBrowserViewModel shares the same
   * PersistenceManager and NavigationManager.
   */
  private ProductBrowserViewModel injectProductBrowserViewModel(
      ProductBrowserViewModel instance) {
    ProductBrowserViewModel_MembersInjector.injectPersistenceManager(
        instance, providePersistenceManager$app_ruudReleaseProvider.get());
    ProductBrowserViewModel_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Besides the scoped PersistenceManager, the menu web service comes straight from the module; no
   * provider field exists for it, so each call creates or fetches it again through the module.
   */
  private MenuManager injectMenuManager(MenuManager instance) {
    MenuManager_MembersInjector.injectPersistenceManager(
        instance, providePersistenceManager$app_ruudReleaseProvider.get());
    MenuManager_MembersInjector.injectService(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideMenuWebService$app_ruudRelease(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Sets inherited TrackableFragment and CardboardFragment fields, then eight of its own.
   * DownloadManager and FirebaseAnalytics are each handed over twice, once per injector, and both
   * times the scoped provider returns the same object.
   */
  private NavigationListFragment injectNavigationListFragment(
      NavigationListFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    CardboardFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectPushNotificationManager(
        instance, providePushNotificationManager$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectTrainingManager(
        instance, provideTrainingManager$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    NavigationListFragment_MembersInjector.injectEventBus(
        instance, provideEventBus$app_ruudReleaseProvider.get());
    // SharedPreferences comes from the module directly instead of the provider field; a null
    // return throws NullPointerException here.
    NavigationListFragment_MembersInjector.injectSharedPreferences(
        instance, Preconditions.checkNotNull(
            contractorModule.providesSharedPreferences$app_ruudRelease(),
            "Cannot return null from a non-@Nullable @Provides method"));
    NavigationListFragment_MembersInjector.injectPersistenceManager(
        instance, providePersistenceManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared MenuManager.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    NewsFragment_MembersInjector.injectMenuManager(
        instance, provideMenuManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared CartManager, the same one used by ClearCartDialog
   * and the product screens.
   */
  private CartFragment injectCartFragment(CartFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    CartFragment_MembersInjector.injectCartManager(
        instance, provideCartManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Sets only the CartManager; this dialog receives no TrackableFragment fields.
   */
  private ClearCartDialog injectClearCartDialog(ClearCartDialog instance) {
    ClearCartDialog_MembersInjector.injectCartManager(
        instance, provideCartManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields, then MenuManager, ProductManager and NavigationManager, all
   * scoped.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    SearchFragment_MembersInjector.injectMenuManager(
        instance, provideMenuManager$app_ruudReleaseProvider.get());
    SearchFragment_MembersInjector.injectProductManager(
        instance, provideProductManager$app_ruudReleaseProvider.get());
    SearchFragment_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared ProductManager.
   */
  private QRScanFragment injectQRScanFragment(QRScanFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    QRScanFragment_MembersInjector.injectProductManager(
        instance, provideProductManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Each AuthSplashViewModel injected gets its own AuthManager built from a new AuthWebService.
   */
  private AuthSplashViewModel injectAuthSplashViewModel(
      AuthSplashViewModel instance) {
    AuthSplashViewModel_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Unlike the other search fragments, no TrackableFragment fields are set here, only CartManager
   * and NavigationManager.
   */
  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    SearchResultFragment_MembersInjector.injectCartManager(
        instance, provideCartManager$app_ruudReleaseProvider.get());
    SearchResultFragment_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * The activity's AuthManager is newly built on each inject call.
   */
  private AuthActivity injectAuthActivity(AuthActivity instance) {
    AuthActivity_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared ProductManager.
   */
  private MultipleResultsFragment injectMultipleResultsFragment(
      MultipleResultsFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    MultipleResultsFragment_MembersInjector.injectProductManager(
        instance, provideProductManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Three scoped values: ProductManager, NavigationManager and FirebaseAnalytics.
   */
  private PushNotificationActivity injectPushNotificationActivity(
      PushNotificationActivity instance) {
    PushNotificationActivity_MembersInjector.injectProductManager(
        instance, provideProductManager$app_ruudReleaseProvider.get());
    PushNotificationActivity_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    PushNotificationActivity_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Sets only the QuizManager.
   */
  private TrainingActivity injectTrainingActivity(TrainingActivity instance) {
    TrainingActivity_MembersInjector.injectQuizManager(
        instance, provideQuizManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared QuizManager.
   */
  private TrainingMenuFragment injectTrainingMenuFragment(TrainingMenuFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    TrainingMenuFragment_MembersInjector.injectQuizManager(
        instance, provideQuizManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Two TrackableFragment fields plus the shared QuizManager.
   */
  private TrainingVideoFragment injectTrainingVideoFragment(
      TrainingVideoFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    TrainingVideoFragment_MembersInjector.injectQuizManager(
        instance, provideQuizManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Also receives TrainingManager, which is the same object QuizManager was built from.
   */
  private TrainingQuizFragment injectTrainingQuizFragment(TrainingQuizFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    TrainingQuizFragment_MembersInjector.injectTrainingManager(
        instance, provideTrainingManager$app_ruudReleaseProvider.get());
    TrainingQuizFragment_MembersInjector.injectQuizManager(
        instance, provideQuizManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * FirebaseAnalytics is set twice, once through TrackableFragment_MembersInjector and once
   * through HomeFragment_MembersInjector; both receive the same scoped instance.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    HomeFragment_MembersInjector.injectPersistenceManager(
        instance, providePersistenceManager$app_ruudReleaseProvider.get());
    HomeFragment_MembersInjector.injectNavigationManager(
        instance, provideNavigationManager$app_ruudReleaseProvider.get());
    HomeFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    HomeFragment_MembersInjector.injectEventBus(
        instance, provideEventBus$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Only the TrackableFragment fields are set for this fragment.
   */
  private ProductBrowserFragment injectProductBrowserFragment(
      ProductBrowserFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * FirebaseAnalytics is passed through both injectors, the same object each time; the AuthManager
   * is freshly built and the PersistenceManager is shared.
   */
  private AuthLoginFragment injectAuthLoginFragment(AuthLoginFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    AuthLoginFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    AuthLoginFragment_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AuthLoginFragment_MembersInjector.injectPersistenceManager(
        instance, providePersistenceManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * The UserManager set directly is the same scoped object that the new AuthManager was built
   * with.
   */
  private AuthLoginViewModel injectAuthLoginViewModel(AuthLoginViewModel instance) {
    AuthLoginViewModel_MembersInjector.injectAuthManager(
        instance,
        Preconditions.checkNotNull(
            contractorModule.provideAuthManager$app_ruudRelease(
                Preconditions.checkNotNull(
                    contractorModule.provideAuthWebService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserManager$app_ruudReleaseProvider.get(),
                provideAuthStateManager$app_ruudReleaseProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AuthLoginViewModel_MembersInjector.injectUserManager(
        instance, provideUserManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Sets only the inherited TrackableFragment and CardboardFragment fields.
   */
  private CardboardListFragment injectCardboardListFragment(CardboardListFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    CardboardFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * DownloadManager is passed through both CardboardFragment_MembersInjector and
   * CardboardViewFragment_MembersInjector; both receive the one scoped instance.
   */
  private CardboardViewFragment injectCardboardViewFragment(CardboardViewFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    CardboardFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    CardboardViewFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * The two TrackableFragment fields and the shared DownloadManager.
   */
  private CardboardFragment injectCardboardFragment(CardboardFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    CardboardFragment_MembersInjector.injectDownloadManager(
        instance, provideDownloadManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Fills just the ConnectivityReceiver and FirebaseAnalytics fields.
   */
  private TrackableFragment injectTrackableFragment(TrackableFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * A view gets only the shared FirebaseAnalytics.
   */
  private IconButton injectIconButton(IconButton instance) {
    IconButton_MembersInjector.injectFirebaseAnalytics(
        instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * The warranty service comes straight from the module on each call, the registration manager is
   * the shared one, and the AuthManager is newly built.
   */
  private WarrantyRegistrationActivity injectWarrantyRegistrationActivity(
          WarrantyRegistrationActivity instance) {
    WarrantyRegistrationActivity_MembersInjector.injectWarrantyRegistrationManager(
            instance, provideWarrantyRegistrationManager$app_ruudReleaseProvider.get());
    WarrantyRegistrationActivity_MembersInjector.injectWarrantyService(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideWarrantyService$app_ruudRelease(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    WarrantyRegistrationActivity_MembersInjector.injectAuthManager(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideAuthManager$app_ruudRelease(
                            Preconditions.checkNotNull(
                                    contractorModule.provideAuthWebService$app_ruudRelease(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideUserManager$app_ruudReleaseProvider.get(),
                            provideAuthStateManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Cart and product managers are shared, while the AuthManager is newly built for each fragment
   * injected.
   */
  private ProductGroupFragment injectProductGroupFragment(
          ProductGroupFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
            instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
            instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    ProductGroupFragment_MembersInjector.injectCartManager(
            instance, provideCartManager$app_ruudReleaseProvider.get());
    ProductGroupFragment_MembersInjector.injectProductManager(
            instance, provideProductManager$app_ruudReleaseProvider.get());
    ProductGroupFragment_MembersInjector.injectAuthManager(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideAuthManager$app_ruudRelease(
                            Preconditions.checkNotNull(
                                    contractorModule.provideAuthWebService$app_ruudRelease(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideUserManager$app_ruudReleaseProvider.get(),
                            provideAuthStateManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Shares the WarrantyRegistrationManager with the activity and the other warranty fragments; the
   * AuthManager is new.
   */
  private WarrantyProductChooserFragment injectWarrantyProductChooserFragment(
          WarrantyProductChooserFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
            instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
            instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    WarrantyProductChooserFragment_MembersInjector.injectWarrantyRegistrationManager(
            instance, provideWarrantyRegistrationManager$app_ruudReleaseProvider.get());
    WarrantyProductChooserFragment_MembersInjector.injectAuthManager(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideAuthManager$app_ruudRelease(
                            Preconditions.checkNotNull(
                                    contractorModule.provideAuthWebService$app_ruudRelease(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideUserManager$app_ruudReleaseProvider.get(),
                            provideAuthStateManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Receives UserManager and AuthStateManager directly; they are the same scoped objects found
   * inside every AuthManager built here.
   */
  private AddressEntryFragment injectAddressEntryFragment(
          AddressEntryFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
            instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
            instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    AddressEntryFragment_MembersInjector.injectRegistrationManager(
            instance, provideWarrantyRegistrationManager$app_ruudReleaseProvider.get());
    AddressEntryFragment_MembersInjector.injectUserManager(
            instance, provideUserManager$app_ruudReleaseProvider.get());
    AddressEntryFragment_MembersInjector.injectAuthStateManager(
            instance, provideAuthStateManager$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Shared WarrantyRegistrationManager plus a newly built AuthManager.
   */
  private WarrantyConfirmationFragment injectWarrantyConfirmationFragment(
          WarrantyConfirmationFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
            instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
            instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    WarrantyConfirmationFragment_MembersInjector.injectWarrantyRegistrationManager(
            instance, provideWarrantyRegistrationManager$app_ruudReleaseProvider.get());
    WarrantyConfirmationFragment_MembersInjector.injectAuthManager(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideAuthManager$app_ruudRelease(
                            Preconditions.checkNotNull(
                                    contractorModule.provideAuthWebService$app_ruudRelease(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideUserManager$app_ruudReleaseProvider.get(),
                            provideAuthStateManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The interceptor gets its own AuthManager, separate from the ones the screens hold; any state
   * they share lives in the scoped UserManager and AuthStateManager.
   */
  private AuthHeadersInterceptor injectAuthHeadersInterceptor(
    AuthHeadersInterceptor instance) {
    AuthHeadersInterceptor_MembersInjector.injectAuthManager(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.provideAuthManager$app_ruudRelease(
                            Preconditions.checkNotNull(
                                    contractorModule.provideAuthWebService$app_ruudRelease(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideUserManager$app_ruudReleaseProvider.get(),
                            provideAuthStateManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Fills fields of an existing ProductManager: the scoped PersistenceManager and a
   * ProductWebService taken from the module directly, not from the provider field.
   */
  private ProductManager injectProductManager(ProductManager instance)
  {
    ProductManager_MembersInjector.injectPersistenceManager(
      instance, providePersistenceManager$app_ruudReleaseProvider.get());
    ProductManager_MembersInjector.injectProductService(
      instance,
      Preconditions.checkNotNull(
        contractorModule.provideProductWebService$app_ruudRelease(),
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Two TrackableFragment fields plus a newly built AuthManager.
   */
  private UrlViewFragment injectUrlViewFragment(final UrlViewFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
      instance, provideConnectivityReceiverUtil$app_ruudReleaseProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
      instance, provideFirebaseAnalytics$app_ruudReleaseProvider.get());
    UrlViewFragment_MembersInjector.injectAuthManager(
      instance,
      Preconditions.checkNotNull(
        contractorModule.provideAuthManager$app_ruudRelease(
          Preconditions.checkNotNull(
            contractorModule.provideAuthWebService$app_ruudRelease(),
            "Cannot return null from a non-@Nullable @Provides method"),
          provideUserManager$app_ruudReleaseProvider.get(),
          provideAuthStateManager$app_ruudReleaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * All three values are scoped, so enrollment uses the same Encrypticon and
   * FingerprintManagerCompat as the login dialog.
   */
  private FingerprintEnrollmentDialog injectFingerprintEnrollmentDialog(final FingerprintEnrollmentDialog instance) {
    FingerprintEnrollmentDialog_MembersInjector.injectPersistenceManager(
            instance, providePersistenceManager$app_ruudReleaseProvider.get());
    FingerprintEnrollmentDialog_MembersInjector.injectFingerprintManagerCompat(
            instance, providesFingerprintManagerCompat$app_ruudReleaseProvider.get());
    FingerprintEnrollmentDialog_MembersInjector.injectEncrypticon(
            instance, providesEncrypticon$app_ruudReleaseProvider.get());
    return instance;
  }

  /**
   * Sets the fingerprint manager, an authentication callback and a crypto object; the last two are
   * rebuilt by the module on each call.
   */
  private FingerprintLoginDialog injectFingerprintLoginDialog(final FingerprintLoginDialog instance) {
    FingerprintLoginDialog_MembersInjector.injectFingerprintManager(
            instance, providesFingerprintManagerCompat$app_ruudReleaseProvider.get());
    // The callback is built from the scoped Encrypticon and PersistenceManager; a null result from
    // the module throws NullPointerException.
    FingerprintLoginDialog_MembersInjector.injectCallback(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.providesFingerprintAuthenticationCallback$app_ruudRelease(
                            providesEncrypticon$app_ruudReleaseProvider.get(), providePersistenceManager$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // Built from the same Encrypticon as the callback above, so the dialog's crypto object and
    // callback work with one shared Encrypticon.
    FingerprintLoginDialog_MembersInjector.injectCryptoObject(
            instance,
            Preconditions.checkNotNull(
                    contractorModule.providesCryptoObject$app_ruudRelease(
                            providesEncrypticon$app_ruudReleaseProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  /**
   * Collects the single module this component needs before construction.
   */
  public static final class Builder {
    /**
     * Stays null until contractorModule(...) is called; build() checks it.
     */
    private ContractorModule contractorModule;

    /**
     * Private so the only way to get a Builder is DaggerContractorComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the module class, if no module was supplied;
     * otherwise constructs the component, which wires all providers at once.
     */
    public ContractorComponent build() {
      if (contractorModule == null) {
        throw new IllegalStateException(ContractorModule.class.getCanonicalName() + " must be set");
      }
      // The Builder itself is passed so initialize can read the module from it.
      return new DaggerContractorComponent(this);
    }

    /**
     * Returns this so calls can be chained, as in builder().contractorModule(m).build().
     */
    public Builder contractorModule(ContractorModule contractorModule) {
      // checkNotNull throws NullPointerException on a null argument, so the null check in build()
      // only catches the case where this method was never called.
      this.contractorModule = Preconditions.checkNotNull(contractorModule);
      return this;
    }
  }
}
