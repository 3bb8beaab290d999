/*
 * Supplies a ProductManager from ContractorModule.provideProductManager$app_ruudRelease, passing
 * SharedPreferences that are resolved immediately and the ProductWebService wrapped as a Lazy. The
 * web service is therefore created only when the manager first uses it.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;

import com.galrero.contractor.webservices.managers.ProductManager;
import com.galrero.contractor.webservices.services.ProductWebService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideProductManager$app_ruudReleaseFactory
    implements Factory<ProductManager> {
  private final ContractorModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Never called directly here; it is only wrapped with DoubleCheck.lazy, so a ProductWebService
   * is built only if the manager calls get() on the Lazy.
   */
  private final Provider<ProductWebService> productServiceProvider;

  public ContractorModule_ProvideProductManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider,    Provider<ProductWebService> productServiceProvider      ) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public ProductManager get() {
    // A fresh Lazy is made on each call, so each ProductManager caches the first web service its
    // own Lazy obtains. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProductManager$app_ruudRelease(sharedPreferencesProvider.get(), DoubleCheck.lazy(productServiceProvider))
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductManager> create(
        ContractorModule module,
        Provider<SharedPreferences> sharedPreferencesProvider,    Provider<ProductWebService> productServiceProvider      ) {
    return new ContractorModule_ProvideProductManager$app_ruudReleaseFactory(module, sharedPreferencesProvider, productServiceProvider);
  }
}
