/*
 * Fills the three injected fields of PushNotificationActivity from providers given at
 * construction. injectMembers asks each provider for a value and hands it to a static setter,
 * which writes the package-visible field directly. The static setters can also be called one at a
 * time.
 */
package com.galrero.contractor.pushnotifications;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.webservices.managers.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationActivity_MembersInjector
    implements MembersInjector<PushNotificationActivity> {
  private final Provider<ProductManager> productManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public PushNotificationActivity_MembersInjector(
      Provider<ProductManager> productManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.productManagerProvider = productManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Static factory giving the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PushNotificationActivity> create(
      Provider<ProductManager> productManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new PushNotificationActivity_MembersInjector(
        productManagerProvider, navigationManagerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(PushNotificationActivity instance) {
    injectProductManager(instance, productManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectProductManager(
      PushNotificationActivity instance, ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectNavigationManager(
      PushNotificationActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectFirebaseAnalytics(
      PushNotificationActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
