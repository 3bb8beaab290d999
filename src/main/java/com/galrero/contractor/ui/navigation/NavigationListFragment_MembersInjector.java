/*
 * Fills the injectable fields of a NavigationListFragment from nine providers. The providers are
 * stored once at construction, and each injectMembers call asks them for values again. Whether
 * repeated calls hand out the same object therefore depends on how each provider is scoped. Fields
 * on the fragment's supertypes are set first, through the TrackableFragment and CardboardFragment
 * injectors. The fragment's own fields are then set through the static setters below, which assign
 * the fields directly and so need package access to them.
 */
package com.galrero.contractor.ui.navigation;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.cardboard.CardboardFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.DownloadManager;
import com.galrero.contractor.webservices.managers.PushNotificationManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NavigationListFragment_MembersInjector
    implements MembersInjector<NavigationListFragment> {
  /**
   * Each provider field matches one constructor parameter of the same name, and injectMembers
   * reads them in a fixed order.
   */
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until
   * injectMembers runs.
   */
  public NavigationListFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    this.trainingManagerProvider = trainingManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  /**
   * Static entry point that gives the same result as the constructor but is typed as the
   * MembersInjector interface, so callers need not name this class.
   */
  public static MembersInjector<NavigationListFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    return new NavigationListFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        downloadManagerProvider,
        navigationManagerProvider,
        pushNotificationManagerProvider,
        trainingManagerProvider,
        eventBusProvider,
        sharedPreferencesProvider,
        persistenceManagerProvider);
  }

  /**
   * Supertype members go first: the connectivity receiver and analytics for the TrackableFragment
   * level, then the download manager for the CardboardFragment level. Only after that are the
   * fragment's own fields assigned.
   */
  @Override
  public void injectMembers(NavigationListFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    CardboardFragment_MembersInjector.injectDownloadManager(
        instance, downloadManagerProvider.get());
    // From here on each call targets a field of NavigationListFragment itself, using the static
    // setters of this class.
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    injectTrainingManager(instance, trainingManagerProvider.get());
    // The download manager and analytics providers are asked a second time here for the fragment's
    // own setters. With an unscoped provider the fragment level and the supertype level could
    // therefore hold different instances.
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPersistenceManager(instance, persistenceManagerProvider.get());
  }

  /**
   * Each static setter assigns exactly one field with no null check, and it can also be called on
   * its own to inject a single dependency.
   */
  public static void injectNavigationManager(
      NavigationListFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectPushNotificationManager(
      NavigationListFragment instance, PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  public static void injectTrainingManager(
      NavigationListFragment instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }

  public static void injectDownloadManager(
      NavigationListFragment instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  public static void injectFirebaseAnalytics(
      NavigationListFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectEventBus(NavigationListFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(
      NavigationListFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPersistenceManager(
      NavigationListFragment instance, PersistenceManager persistenceManager) {
    instance.persistenceManager = persistenceManager;
  }
}
