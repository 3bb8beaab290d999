/*
 * Supplies ContractorApplication with its event bus. injectMembers takes one bus from the provider
 * and hands it to the static injectEventBus, which can also be called directly.
 * ContractorApplication.onCreate registers on the bus right after component.inject(this), so the
 * field has to be filled before that point.
 */
package com.galrero.contractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger injector that writes directly into ContractorApplication's eventBus field, which must
 * therefore stay visible within this package.
 */
public final class ContractorApplication_MembersInjector implements MembersInjector<ContractorApplication> {
  private final Provider<EventBus> eventBusProvider;

  public ContractorApplication_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ContractorApplication> create(Provider<EventBus> eventBusProvider) {
    return new ContractorApplication_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ContractorApplication instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ContractorApplication instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
