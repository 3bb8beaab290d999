package com.galrero.contractor.webservices.managers;

import com.galrero.contractor.webservices.objects.TrainingCenterResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizManager_Factory implements Factory<QuizManager> {
  private final Provider<TrainingCenterResponse> trainingCenterDataProvider;

  public QuizManager_Factory(Provider<TrainingCenterResponse> trainingCenterDataProvider) {
    this.trainingCenterDataProvider = trainingCenterDataProvider;
  }

  @Override
  public QuizManager get() {
    // Every get() builds a new QuizManager from whatever the provider returns at that moment.
    return new QuizManager(trainingCenterDataProvider.get());
  }

  public static Factory<QuizManager> create(
      Provider<TrainingCenterResponse> trainingCenterDataProvider) {
    return new QuizManager_Factory(trainingCenterDataProvider);
  }
}
