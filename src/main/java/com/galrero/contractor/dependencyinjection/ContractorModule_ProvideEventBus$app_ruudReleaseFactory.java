/*
 * Hands out the EventBus returned by ContractorModule.provideEventBus$app_ruudRelease, keeping
 * only the module reference.
 */
package com.galrero.contractor.dependencyinjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ContractorModule_ProvideEventBus$app_ruudReleaseFactory
    implements Factory<EventBus> {
  private final ContractorModule module;

  public ContractorModule_ProvideEventBus$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Calls the module on each request, so whether one bus is shared is settled by the module, not
    // by this factory. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEventBus$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideEventBus$app_ruudReleaseFactory(module);
  }
}
