/*
 * Supplies a DownloadManager from ContractorModule.provideDownloadManager$app_ruudRelease, which
 * needs no other dependency, so the module is the factory's only state.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.managers.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvideDownloadManager$app_ruudReleaseFactory
    implements Factory<DownloadManager> {
  private final ContractorModule module;

  public ContractorModule_ProvideDownloadManager$app_ruudReleaseFactory(
        ContractorModule module      ) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    // Nothing is cached here: every call reaches the module, and a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDownloadManager$app_ruudRelease()
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadManager> create(
        ContractorModule module      ) {
    return new ContractorModule_ProvideDownloadManager$app_ruudReleaseFactory(module);
  }
}
