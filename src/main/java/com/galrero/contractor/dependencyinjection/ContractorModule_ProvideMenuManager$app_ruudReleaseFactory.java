/*
 * Supplies a MenuManager from ContractorModule.provideMenuManager$app_ruudRelease, which takes no
 * arguments, so no providers are kept.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.managers.MenuManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideMenuManager$app_ruudReleaseFactory
    implements Factory<MenuManager> {
  private final ContractorModule module;

  public ContractorModule_ProvideMenuManager$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public MenuManager get() {
    // Every get() reaches the module and nothing is cached here, so repeated calls return whatever
    // the module hands back each time. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMenuManager$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuManager> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideMenuManager$app_ruudReleaseFactory(module);
  }
}
