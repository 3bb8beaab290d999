/*
 * Dagger members injector that sets the firebaseAnalytics field of an IconButton. injectMembers
 * asks the provider for an instance on each call and passes it to the static setter, which writes
 * the field directly.
 */
package com.galrero.contractor.views;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconButton_MembersInjector implements MembersInjector<IconButton> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public IconButton_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<IconButton> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new IconButton_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(IconButton instance) {
    // get is called once per injection, so whether buttons share one instance depends on how the
    // provider is scoped.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectFirebaseAnalytics(
      IconButton instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
