/*
 * Builds a CartManager from a context provider and a SharedPreferences provider. Each call to get
 * constructs a new instance, and that constructor loads and then deletes the saved cart. The
 * result therefore depends on how many times, and in what order, get is called.
 */
package com.galrero.contractor.ui.cart;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartManager_Factory implements Factory<CartManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CartManager_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CartManager get() {  
    // Both providers are queried anew on every call, never cached here.
    return new CartManager(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<CartManager> create(Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new CartManager_Factory(contextProvider, sharedPreferencesProvider);
  }
}
