/*
 * Supplies a QuizManager built by ContractorModule.provideQuizManager$app_ruudRelease from a
 * TrainingManager that the stored provider yields at each get() call.
 */
package com.galrero.contractor.dependencyinjection;

import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractorModule_ProvideQuizManager$app_ruudReleaseFactory
    implements Factory<QuizManager> {
  private final ContractorModule module;

  /**
   * Unlike the web services wrapped lazily elsewhere, this dependency is resolved eagerly, so a
   * TrainingManager exists before the QuizManager is built.
   */
  private final Provider<TrainingManager> trainingManagerProvider;

  public ContractorModule_ProvideQuizManager$app_ruudReleaseFactory(
        ContractorModule module,
        Provider<TrainingManager> trainingManagerProvider      ) {
    this.module = module;
    this.trainingManagerProvider = trainingManagerProvider;
  }

  @Override
  public QuizManager get() {
    // A null QuizManager from the module is rejected with NullPointerException and the message
    // below.
    return Preconditions.checkNotNull(
        module.provideQuizManager$app_ruudRelease(trainingManagerProvider.get())
  , "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuizManager> create(
        ContractorModule module,
        Provider<TrainingManager> trainingManagerProvider      ) {
    return new ContractorModule_ProvideQuizManager$app_ruudReleaseFactory(module, trainingManagerProvider);
  }
}
