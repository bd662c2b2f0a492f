/*
 * Builds AppFeedbackService around an OkHttpClient taken from a provider. create wraps the
 * provider, and get() reads it anew and constructs a service on each call. newInstance builds one
 * from a client already in hand.
 */
package com.sollazo.mobileobservatorypro.feature.appfeedback.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppFeedbackService_Factory implements Factory<AppFeedbackService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppFeedbackService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppFeedbackService get() {
    // The client is resolved per call, so reuse depends on what the provider returns.
    return newInstance(okHttpClientProvider.get());
  }

  public static AppFeedbackService_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new AppFeedbackService_Factory(okHttpClientProvider);
  }

  public static AppFeedbackService newInstance(OkHttpClient okHttpClient) {
    return new AppFeedbackService(okHttpClient);
  }
}
