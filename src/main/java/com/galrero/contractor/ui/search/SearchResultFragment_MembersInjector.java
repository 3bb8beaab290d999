/*
 * Injects a SearchResultFragment's cart manager and navigation manager from two Dagger providers.
 * It calls no TrackableFragment setters, so only these two fields are written. Each injectMembers
 * call reads both providers again. Each static setter assigns one field from a value the caller
 * supplies.
 */
package com.galrero.contractor.ui.search;

import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.ui.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Stores the providers only.
   */
  public SearchResultFragment_MembersInjector(Provider<CartManager> cartManagerProvider, Provider<NavigationManager> navigationManagerProvider) {  
    this.cartManagerProvider = cartManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<SearchResultFragment> create(Provider<CartManager> cartManagerProvider, Provider<NavigationManager> navigationManagerProvider) {  
      return new SearchResultFragment_MembersInjector(cartManagerProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {  
    // These direct writes need both fields to be reachable from this package.
    instance.cartManager = cartManagerProvider.get();
    instance.navigationManager = navigationManagerProvider.get();
  }

  public static void injectCartManager(SearchResultFragment instance, CartManager cartManager) {  
    instance.cartManager = cartManager;
  }

  public static void injectNavigationManager(SearchResultFragment instance, NavigationManager navigationManager) {  
    instance.navigationManager = navigationManager;
  }
}
