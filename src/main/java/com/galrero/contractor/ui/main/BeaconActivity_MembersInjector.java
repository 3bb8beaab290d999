/*
 * Dagger members injector that fills BeaconActivity's three @Inject fields: training manager, auth
 * manager and analytics. create wraps the three providers. injectMembers calls each provider's get
 * once per injection, then hands the value to a static helper. Each helper assigns the activity's
 * package-private field directly, so this class must live in the activity's package.
 */
package com.galrero.contractor.ui.main;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeaconActivity_MembersInjector implements MembersInjector<BeaconActivity> {
  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BeaconActivity_MembersInjector(
      Provider<TrainingManager> trainingManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.trainingManagerProvider = trainingManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BeaconActivity> create(
      Provider<TrainingManager> trainingManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BeaconActivity_MembersInjector(
        trainingManagerProvider, authManagerProvider, firebaseAnalyticsProvider);
  }

  /**
   * Injection order is training manager, auth manager, then analytics; a provider may return a new
   * or a shared instance on each get.
   */
  @Override
  public void injectMembers(BeaconActivity instance) {
    injectTrainingManager(instance, trainingManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Public and static so a subclass's injector can set this inherited field without creating this
   * class.
   */
  public static void injectTrainingManager(
      BeaconActivity instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }

  public static void injectAuthManager(
      BeaconActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectFirebaseAnalytics(
      BeaconActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
