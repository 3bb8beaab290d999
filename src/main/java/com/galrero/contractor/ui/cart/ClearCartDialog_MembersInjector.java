/*
 * Sets the single injected CartManager field of a ClearCartDialog from a provider. The dialog
 * calls its component in onCreate, and that call reaches this injector and fills the field before
 * the confirm button can use it.
 */
package com.galrero.contractor.ui.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearCartDialog_MembersInjector implements MembersInjector<ClearCartDialog> {
  private final Provider<CartManager> cartManagerProvider;

  public ClearCartDialog_MembersInjector(Provider<CartManager> cartManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<ClearCartDialog> create(Provider<CartManager> cartManagerProvider) {
    return new ClearCartDialog_MembersInjector(cartManagerProvider);
  }

  @Override
  public void injectMembers(ClearCartDialog instance) {
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Static so that code holding a CartManager can set the field without building this injector.
   */
  public static void injectCartManager(ClearCartDialog instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
