/*
 * Dagger members injector for MainActivity that sets its authManager, cartManager and
 * trainingManager fields. create wraps the three providers. injectMembers calls each provider's
 * get once per injection and assigns the value through a static helper. The helpers write
 * package-private fields directly, so this class shares MainActivity's package.
 */
package com.galrero.contractor.ui.main;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.ui.cart.CartManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  public MainActivity_MembersInjector(
      Provider<AuthManager> authManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrainingManager> trainingManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.trainingManagerProvider = trainingManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AuthManager> authManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrainingManager> trainingManagerProvider) {
    return new MainActivity_MembersInjector(
        authManagerProvider, cartManagerProvider, trainingManagerProvider);
  }

  /**
   * Assigns the fields in order: auth manager, cart manager, then training manager.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectAuthManager(instance, authManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTrainingManager(instance, trainingManagerProvider.get());
  }

  public static void injectAuthManager(
      MainActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectCartManager(
      MainActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  /**
   * Writes MainActivity's trainingManager field, which is separate from any other injector's field
   * of the same name.
   */
  public static void injectTrainingManager(
      MainActivity instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }
}
