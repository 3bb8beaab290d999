/*
 * Sets the quiz manager field of a TrainingActivity from a provider. Each injectMembers call asks
 * the provider for an instance, so whether activities share one depends on how the provider is
 * scoped.
 */
package com.galrero.contractor.ui.training;

import com.galrero.contractor.webservices.managers.QuizManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingActivity_MembersInjector implements MembersInjector<TrainingActivity> {
  private final Provider<QuizManager> quizManagerProvider;

  public TrainingActivity_MembersInjector(Provider<QuizManager> quizManagerProvider) {
    this.quizManagerProvider = quizManagerProvider;
  }

  public static MembersInjector<TrainingActivity> create(Provider<QuizManager> quizManagerProvider) {
    return new TrainingActivity_MembersInjector(quizManagerProvider);
  }

  @Override
  public void injectMembers(TrainingActivity instance) {
    injectQuizManager(instance, quizManagerProvider.get());
  }

  public static void injectQuizManager(TrainingActivity instance, QuizManager quizManager) {
    // Assigns the field directly, so the field must stay non-private and in this package.
    instance.quizManager = quizManager;
  }
}
