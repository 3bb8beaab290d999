/*
 * Fills a SearchFragment's five dependency fields from Dagger providers kept since construction.
 * Each injectMembers call resolves every provider. The connectivity receiver and analytics
 * instance go through the TrackableFragment injector's static setters. The menu, product and
 * navigation managers are assigned directly to the fragment's @Inject fields. SearchFragment's
 * listeners read productManager and navigationManager, so those fields must be set before any
 * search runs.
 */
package com.galrero.contractor.ui.search;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.ui.navigation.NavigationManager;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.MenuManager;
import com.galrero.contractor.webservices.managers.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MenuManager> menuManagerProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Keeps the providers only. No value is requested here.
   */
  public SearchFragment_MembersInjector(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MenuManager> menuManagerProvider, Provider<ProductManager> productManagerProvider, Provider<NavigationManager> navigationManagerProvider) {  
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.menuManagerProvider = menuManagerProvider;
    this.productManagerProvider = productManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SearchFragment> create(Provider<ConnectivityReceiver> connectivityReceiverUtilProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MenuManager> menuManagerProvider, Provider<ProductManager> productManagerProvider, Provider<NavigationManager> navigationManagerProvider) {  
      return new SearchFragment_MembersInjector(connectivityReceiverUtilProvider, firebaseAnalyticsProvider, menuManagerProvider, productManagerProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {  
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // These direct writes work because the three fields have package access in SearchFragment,
    // which is in this package.
    instance.menuManager = menuManagerProvider.get();
    instance.productManager = productManagerProvider.get();
    instance.navigationManager = navigationManagerProvider.get();
  }

  /**
   * Each static setter writes one field from a ready value without touching a provider, for
   * callers that supply the dependency themselves.
   */
  public static void injectMenuManager(SearchFragment instance, MenuManager menuManager) {  
    instance.menuManager = menuManager;
  }

  public static void injectProductManager(SearchFragment instance, ProductManager productManager) {  
    instance.productManager = productManager;
  }

  /**
   * navigationManager feeds the content tab's search through getLeafs, so it must be set before
   * that tab is selected.
   */
  public static void injectNavigationManager(SearchFragment instance, NavigationManager navigationManager) {  
    instance.navigationManager = navigationManager;
  }
}
