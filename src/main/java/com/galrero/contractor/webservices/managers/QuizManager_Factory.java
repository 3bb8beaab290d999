/*
 * Creates a new QuizManager on every get, passing in whatever TrainingManager the provider returns
 * at that moment. The constructor and create only store the provider; nothing is built until get
 * is called.
 */
package com.galrero.contractor.webservices.managers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizManager_Factory implements Factory<QuizManager> {
  private final Provider<TrainingManager> trainingManagerProvider;

  public QuizManager_Factory(Provider<TrainingManager> trainingManagerProvider) {
    this.trainingManagerProvider = trainingManagerProvider;
  }

  @Override
  public QuizManager get() {
    return new QuizManager(trainingManagerProvider.get());
  }

  public static Factory<QuizManager> create(
      Provider<TrainingManager> trainingManagerProvider) {
    return new QuizManager_Factory(trainingManagerProvider);
  }
}
