/*
 * Fills the injectable fields of a TrainingMenuFragment from three providers. The connectivity
 * receiver and analytics fields belong to TrackableFragment and are set through that class's
 * injector helpers; the quiz manager is the field declared on the fragment itself. Each
 * injectMembers call takes one value from each provider, in the order connectivity receiver,
 * analytics, quiz manager.
 */
package com.galrero.contractor.ui.training;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrero.contractor.analytics.TrackableFragment_MembersInjector;
import com.galrero.contractor.utils.ConnectivityReceiver;
import com.galrero.contractor.webservices.managers.QuizManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingMenuFragment_MembersInjector implements MembersInjector<TrainingMenuFragment> {
  private final Provider<ConnectivityReceiver> connectivityReceiverUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<QuizManager> quizManagerProvider;

  public TrainingMenuFragment_MembersInjector(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuizManager> quizManagerProvider) {
    this.connectivityReceiverUtilProvider = connectivityReceiverUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.quizManagerProvider = quizManagerProvider;
  }

  public static MembersInjector<TrainingMenuFragment> create(
      Provider<ConnectivityReceiver> connectivityReceiverUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuizManager> quizManagerProvider) {
    return new TrainingMenuFragment_MembersInjector(
        connectivityReceiverUtilProvider, firebaseAnalyticsProvider, quizManagerProvider);
  }

  @Override
  public void injectMembers(TrainingMenuFragment instance) {
    // Inherited fields are set through TrackableFragment's own helpers, before the fragment's own
    // field.
    TrackableFragment_MembersInjector.injectConnectivityReceiverUtil(
        instance, connectivityReceiverUtilProvider.get());
    TrackableFragment_MembersInjector.injectFirebaseAnalytics(
        instance, firebaseAnalyticsProvider.get());
    injectQuizManager(instance, quizManagerProvider.get());
  }

  /**
   * Static and public so any injector can set this one field without building a full instance of
   * this class.
   */
  public static void injectQuizManager(TrainingMenuFragment instance, QuizManager quizManager) {
    instance.quizManager = quizManager;
  }
}
