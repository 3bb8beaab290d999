/*
 * Supplies the FirebaseAnalytics instance produced by
 * ContractorModule.provideFirebaseAnalytics$app_ruudRelease, a method without parameters, so the
 * factory stores just the module.
 */
package com.galrero.contractor.dependencyinjection;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideFirebaseAnalytics$app_ruudReleaseFactory
    implements Factory<FirebaseAnalytics> {
  private final ContractorModule module;

  public ContractorModule_ProvideFirebaseAnalytics$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    // The module is asked again on each call, and a null answer is turned into a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideFirebaseAnalytics$app_ruudReleaseFactory(module);
  }
}
