/*
 * Supplies a ConnectivityReceiver from
 * ContractorModule.provideConnectivityReceiverUtil$app_ruudRelease, a provide method with no
 * parameters, so only the module is stored.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.utils.ConnectivityReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideConnectivityReceiverUtil$app_ruudReleaseFactory
    implements Factory<ConnectivityReceiver> {
  private final ContractorModule module;

  public ContractorModule_ProvideConnectivityReceiverUtil$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public ConnectivityReceiver get() {
    // Each get() calls the module again, and a null result raises NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideConnectivityReceiverUtil$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Produces the same factory as calling the constructor directly.
   */
  public static Factory<ConnectivityReceiver> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideConnectivityReceiverUtil$app_ruudReleaseFactory(module);
  }
}
