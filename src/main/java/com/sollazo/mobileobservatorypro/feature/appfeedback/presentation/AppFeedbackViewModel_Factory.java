/*
 * Builds AppFeedbackViewModel from a Context and an AppFeedbackService, reading each from its
 * provider on every get() call, so each call yields a new view model. newInstance does the same
 * construction for callers that already hold both objects.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.presentation;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.appfeedback.data.service.AppFeedbackService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppFeedbackViewModel_Factory implements Factory<AppFeedbackViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppFeedbackService> appFeedbackServiceProvider;

  /**
   * Private; instances come from create, which keeps both providers unresolved.
   */
  private AppFeedbackViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppFeedbackService> appFeedbackServiceProvider) {
    this.contextProvider = contextProvider;
    this.appFeedbackServiceProvider = appFeedbackServiceProvider;
  }

  @Override
  public AppFeedbackViewModel get() {
    // The Context is resolved before the service, matching the order of the constructor's
    // parameters.
    return newInstance(contextProvider.get(), appFeedbackServiceProvider.get());
  }

  public static AppFeedbackViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppFeedbackService> appFeedbackServiceProvider) {
    return new AppFeedbackViewModel_Factory(contextProvider, appFeedbackServiceProvider);
  }

  public static AppFeedbackViewModel newInstance(Context context,
      AppFeedbackService appFeedbackService) {
    return new AppFeedbackViewModel(context, appFeedbackService);
  }
}
