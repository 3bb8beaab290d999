/*
 * Dagger members injector that fills the injectable fields of a NavigationDrawerActivity from
 * eight providers. create or the constructor stores the providers. injectMembers first sets the
 * fields that BeaconActivity_MembersInjector handles (training manager, auth manager and
 * analytics) and then sets the activity's own fields through the static inject methods below. Each
 * static method is a single field assignment, so other code can also call one on its own to set
 * just that field.
 */
package com.galrero.contractor.ui.navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.ui.main.BeaconActivity_MembersInjector;
import com.galrero.contractor.webservices.managers.DownloadManager;
import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.managers.TrainingManager;
import com.galrero.contractor.webservices.managers.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  /**
   * Each provider is queried on every injectMembers call, never at construction, so the values it
   * returns are decided at injection time.
   */
  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Stores the providers in the order create receives them; the field names, not the position,
   * decide which inject method each one feeds.
   */
  public NavigationDrawerActivity_MembersInjector(
      Provider<TrainingManager> trainingManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.trainingManagerProvider = trainingManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Static entry point that a Dagger component calls; it does no more than the constructor.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<TrainingManager> trainingManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new NavigationDrawerActivity_MembersInjector(
        trainingManagerProvider,
        authManagerProvider,
        firebaseAnalyticsProvider,
        navigationManagerProvider,
        cartManagerProvider,
        productManagerProvider,
        userManagerProvider,
        downloadManagerProvider);
  }

  /**
   * Provider order matters only where two calls write the same field: a later write replaces an
   * earlier one.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // These three go through BeaconActivity_MembersInjector, so the fields it handles are set
    // before this activity's own fields.
    com.galrero.contractor.ui.main.BeaconActivity_MembersInjector.injectTrainingManager(instance,
        trainingManagerProvider.get());
    com.galrero.contractor.ui.main.BeaconActivity_MembersInjector.injectAuthManager(instance,
        authManagerProvider.get());
    com.galrero.contractor.ui.main.BeaconActivity_MembersInjector.injectFirebaseAnalytics(instance,
        firebaseAnalyticsProvider.get());
    // The auth, training and analytics providers are called again here, with a separate get() for
    // each call, so whether the activity sees the same object as its superclass fields depends on
    // the provider's scope.
    injectAuthManager(instance, authManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectProductManager(instance, productManagerProvider.get());
    injectTrainingManager(instance, trainingManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Writes straight into a field of the activity, so that field must be visible from this package.
   */
  public static void injectAuthManager(
      NavigationDrawerActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectNavigationManager(
      NavigationDrawerActivity instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectCartManager(
      NavigationDrawerActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectProductManager(
      NavigationDrawerActivity instance, ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectTrainingManager(
      NavigationDrawerActivity instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }

  public static void injectUserManager(
      NavigationDrawerActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectDownloadManager(
      NavigationDrawerActivity instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * Last field set by injectMembers; after it returns, every field that this injector covers holds
   * a provider value.
   */
  public static void injectFirebaseAnalytics(
      NavigationDrawerActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
