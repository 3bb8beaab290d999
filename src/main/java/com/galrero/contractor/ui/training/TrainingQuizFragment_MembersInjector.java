/*
 * Fills a TrainingQuizFragment's injected fields from four Dagger providers. injectMembers first
 * sets the two fields inherited from TrackableFragment through that class's injector, then assigns
 * trainingManager and quizManager directly. The direct assignment works because those fields are
 * package-private and this class lives in the fragment's package. Each injectMembers call asks
 * every provider for a value with get(), so whether fragments share managers depends on how the
 * providers are bound.
 */
package com.galrero.contractor.ui.training;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.QuizManager;
import com.galrero.contractor.webservices.managers.TrainingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingQuizFragment_MembersInjector implements MembersInjector<TrainingQuizFragment> {
  /**
   * The four providers are held as given and are only read by injectMembers.
   */
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<QuizManager> quizManagerProvider;

  public TrainingQuizFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<QuizManager> quizManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trainingManagerProvider = trainingManagerProvider;
    this.quizManagerProvider = quizManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor and keeps the same argument order.
   */
  public static MembersInjector<TrainingQuizFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<QuizManager> quizManagerProvider) {
    return new TrainingQuizFragment_MembersInjector(
        connectivityReceiverUtilProvider,
        firebaseAnalyticsProvider,
        trainingManagerProvider,
        quizManagerProvider);
  }

  /**
   * Sets the superclass fields first and the fragment's own managers after them.
   */
  @Override
  public void injectMembers(TrainingQuizFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectTrainingManager(instance, trainingManagerProvider.get());
    injectQuizManager(instance, quizManagerProvider.get());
  }

  /**
   * The static setters let a caller inject an instance it already holds without building an
   * injector. These setters are also what injectMembers uses.
   */
  public static void injectTrainingManager(
      TrainingQuizFragment instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }

  public static void injectQuizManager(
      TrainingQuizFragment instance, QuizManager quizManager) {
    instance.quizManager = quizManager;
  }
}
