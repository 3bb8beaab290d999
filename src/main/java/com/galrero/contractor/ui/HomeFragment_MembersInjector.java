/*
 * Fills HomeFragment's injected fields. The two fields declared on TrackableFragment come first,
 * then the four declared on HomeFragment. Each static setter writes a package-visible field
 * directly, and injectMembers is the only place here that calls the providers.
 */
package com.galrero.contractor.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.persistence.PersistenceManager;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Feeds TrackableFragment's connectivity receiver field, which HomeFragment's own code does not
   * reference.
   */
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Providers are only stored here; no value is resolved until injectMembers runs.
   */
  public HomeFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory giving the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new HomeFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        persistenceManagerProvider,
        navigationManagerProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // TrackableFragment's fields are set through that class's own static setters before
    // HomeFragment's fields.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    // firebaseAnalyticsProvider.get() is called twice, once here and once below. Whether both
    // fields receive the same instance depends on the provider's binding.
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectPersistenceManager(instance, persistenceManagerProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    // HomeFragment's own firebaseAnalytics field is separate from the TrackableFragment one set
    // above, so it needs its own assignment.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPersistenceManager(
      HomeFragment instance, PersistenceManager persistenceManager) {
    // Plain assignment with no null check, so a null from the provider leaves the field null.
    instance.persistenceManager = persistenceManager;
  }

  public static void injectNavigationManager(
      HomeFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectFirebaseAnalytics(
      HomeFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * HomeFragment.onCreate injects before registering with the bus, so this field is set by the
   * time it is used.
   */
  public static void injectEventBus(HomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
