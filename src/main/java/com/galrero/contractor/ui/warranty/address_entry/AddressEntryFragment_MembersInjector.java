/*
 * Supplies an AddressEntryFragment with five dependencies through Dagger's MembersInjector. Two of
 * them, the connectivity receiver and the analytics instance, are handed to
 * TrackableFragment_MembersInjector's static setters, so the code that fills those shared fields
 * is reused rather than repeated here. The remaining three are written directly into the
 * fragment's own fields. The providers are held unresolved from construction, and each one is
 * asked for a value every time injectMembers runs. Static per-field setters let a caller assign
 * one ready value without going through a provider.
 */
package com.galrero.contractor.ui.warranty.address_entry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.auth.managers.AuthStateManager;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.UserManager;
import com.galrero.contractor.webservices.managers.WarrantyRegistrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEntryFragment_MembersInjector implements MembersInjector<AddressEntryFragment> {
  /**
   * Feeds TrackableFragment_MembersInjector.injectConnectivityReceiverUtil rather than a field
   * declared on this fragment's own injector.
   */
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<WarrantyRegistrationManager> registrationManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  public AddressEntryFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> registrationManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.authStateManagerProvider = authStateManagerProvider;
  }

  /**
   * Same argument order as the constructor, so the five providers must be passed in that sequence.
   */
  public static MembersInjector<AddressEntryFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<WarrantyRegistrationManager> registrationManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthStateManager> authStateManagerProvider) {
    return new AddressEntryFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        registrationManagerProvider,
        userManagerProvider,
        authStateManagerProvider);
  }

  /**
   * The shared trackable fields are filled before the fragment's own fields, so the connectivity
   * and analytics providers are queried first. A throw from any get() leaves every later field
   * untouched.
   */
  @Override
  public void injectMembers(AddressEntryFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    instance.registrationManager = registrationManagerProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.authStateManager = authStateManagerProvider.get();
  }

  /**
   * Writes one field directly and leaves the other four as they are, which is useful when a caller
   * builds the fragment's dependencies by hand.
   */
  public static void injectRegistrationManager(
      AddressEntryFragment instance,
      WarrantyRegistrationManager registrationManager) {
    instance.registrationManager = registrationManager;
  }

  public static void injectUserManager(
      AddressEntryFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * A null argument is stored without any check.
   */
  public static void injectAuthStateManager(
      AddressEntryFragment instance, AuthStateManager authStateManager) {
    instance.authStateManager = authStateManager;
  }
}
