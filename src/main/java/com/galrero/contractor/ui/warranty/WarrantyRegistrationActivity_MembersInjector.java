/*
 * Fills the three dependency fields of a WarrantyRegistrationActivity through Dagger's
 * MembersInjector contract. The constructor only stores the providers, and nothing is resolved
 * until injectMembers runs. At that point it pulls one value from each provider and writes it
 * straight into the activity's fields. The static inject methods set a single field from a value
 * the caller already holds and bypass the providers.
 */
package com.galrero.contractor.ui.warranty;

import com.galrero.contractor.auth.managers.AuthManager;
import com.galrero.contractor.webservices.WarrantyService;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyRegistrationActivity_MembersInjector implements MembersInjector<WarrantyRegistrationActivity> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that yields a new or a shared object is up to the provider.
   */
  private final Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider;

  private final Provider<WarrantyService> warrantyServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  public WarrantyRegistrationActivity_MembersInjector(
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider,
      Provider<WarrantyService> warrantyServiceProvider,
      Provider<AuthManager> authManagerProvider) {
    this.warrantyRegistrationManagerProvider = warrantyRegistrationManagerProvider;
    this.warrantyServiceProvider = warrantyServiceProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<WarrantyRegistrationActivity> create(
      Provider<WarrantyRegistrationManager> warrantyRegistrationManagerProvider,
      Provider<WarrantyService> warrantyServiceProvider,
      Provider<AuthManager> authManagerProvider) {
    return new WarrantyRegistrationActivity_MembersInjector(
        warrantyRegistrationManagerProvider, warrantyServiceProvider, authManagerProvider);
  }

  /**
   * The providers are queried in field order: manager, service, then auth. If a get() throws, the
   * fields after it keep their previous values.
   */
  @Override
  public void injectMembers(WarrantyRegistrationActivity instance) {
    instance.warrantyRegistrationManager = warrantyRegistrationManagerProvider.get();
    instance.warrantyService = warrantyServiceProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * No provider is involved, so whatever value is passed, null included, lands in the field as is.
   */
  public static void injectWarrantyRegistrationManager(
      WarrantyRegistrationActivity instance,
      WarrantyRegistrationManager warrantyRegistrationManager) {
    instance.warrantyRegistrationManager = warrantyRegistrationManager;
  }

  public static void injectWarrantyService(
      WarrantyRegistrationActivity instance, WarrantyService warrantyService) {
    instance.warrantyService = warrantyService;
  }

  public static void injectAuthManager(
      WarrantyRegistrationActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
