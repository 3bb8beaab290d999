/*
 * Supplies the Android SharedPreferences chosen by ContractorModule; the factory takes only the
 * module and forwards each get() to the module's provide method, throwing NullPointerException
 * with the given message if that method returns null, so callers never receive a null preferences
 * object.
 */
package com.galrero.contractor.dependencyinjection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorModule_ProvidesSharedPreferences$app_ruudReleaseFactory implements Factory<SharedPreferences> {
  private final ContractorModule module;

  public ContractorModule_ProvidesSharedPreferences$app_ruudReleaseFactory(ContractorModule module) {  
    this.module = module;
  }

  @Override 
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
    module.providesSharedPreferences$app_ruudRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ContractorModule module) {  
    return new ContractorModule_ProvidesSharedPreferences$app_ruudReleaseFactory(module);
  }

}
