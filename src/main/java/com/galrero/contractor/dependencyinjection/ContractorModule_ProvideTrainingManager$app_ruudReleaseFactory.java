/*
 * Supplies a TrainingManager from ContractorModule.provideTrainingManager$app_ruudRelease, passing
 * the TrainingWebService as a Lazy so that it is created only when the manager first needs it.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.TrainingWebService;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideTrainingManager$app_ruudReleaseFactory
    implements Factory<TrainingManager> {
  private final ContractorModule module;

  /**
   * Only ever wrapped by DoubleCheck.lazy; this class never calls its get() itself.
   */
  private final Provider<TrainingWebService> trainingWebServiceProvider;

  public ContractorModule_ProvideTrainingManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<TrainingWebService> trainingWebServiceProvider      ) {
    this.module = module;
    this.trainingWebServiceProvider = trainingWebServiceProvider;
  }

  @Override
  public TrainingManager get() {
    // A new Lazy per call means each TrainingManager holds its own cached web service after first
    // access. A null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTrainingManager$app_ruudRelease(DoubleCheck.lazy(trainingWebServiceProvider))
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainingManager> create(
        ContractorModule module,
        Provider<TrainingWebService> trainingWebServiceProvider      ) {
    return new ContractorModule_ProvideTrainingManager$app_ruudReleaseFactory(module, trainingWebServiceProvider);
  }
}
