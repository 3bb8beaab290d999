/*
 * Dagger factory that creates TrainingManager instances. Each get() builds a new manager from the
 * current context and wraps the web service provider in DoubleCheck.lazy. The service is therefore
 * resolved only when the manager first asks for it, and that instance is then reused.
 */
package com.galrero.contractor.webservices.managers;

import android.content.Context;

import com.galrero.contractor.webservices.TrainingWebService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingManager_Factory implements Factory<TrainingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TrainingWebService> trainingWebServiceProvider;

  public TrainingManager_Factory(
      Provider<Context> contextProvider, Provider<TrainingWebService> trainingWebServiceProvider) {
    this.contextProvider = contextProvider;
    this.trainingWebServiceProvider = trainingWebServiceProvider;
  }

  @Override
  public TrainingManager get() {
    // DoubleCheck.lazy caches the first provided service for this manager only, and each new
    // manager gets its own Lazy.
    return new TrainingManager(
        contextProvider.get(), DoubleCheck.lazy(trainingWebServiceProvider));
  }

  public static Factory<TrainingManager> create(
      Provider<Context> contextProvider, Provider<TrainingWebService> trainingWebServiceProvider) {
    return new TrainingManager_Factory(contextProvider, trainingWebServiceProvider);
  }
}
