/*
 * Fills a TrainingVideoFragment's injected fields from three Dagger providers. injectMembers first
 * sets the connectivity receiver and analytics fields inherited from TrackableFragment through
 * that class's injector. It then assigns quizManager directly, which works because the field is
 * package-private and this class shares the fragment's package. Every injectMembers call asks each
 * provider for a value again.
 */
package com.galrero.contractor.ui.training;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.QuizManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingVideoFragment_MembersInjector implements MembersInjector<TrainingVideoFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<QuizManager> quizManagerProvider;

  public TrainingVideoFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuizManager> quizManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.quizManagerProvider = quizManagerProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<TrainingVideoFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuizManager> quizManagerProvider) {
    return new TrainingVideoFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider, quizManagerProvider);
  }

  @Override
  public void injectMembers(TrainingVideoFragment instance) {
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectQuizManager(instance, quizManagerProvider.get());
  }

  /**
   * Static so that a caller holding a QuizManager can set it without building an injector.
   */
  public static void injectQuizManager(
      TrainingVideoFragment instance, QuizManager quizManager) {
    instance.quizManager = quizManager;
  }
}
