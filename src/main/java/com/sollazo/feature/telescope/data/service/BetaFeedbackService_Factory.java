/*
 * Builds BetaFeedbackService objects from an OkHttpClient obtained from the stored provider each
 * time get runs; newInstance lets callers pass a client directly and skip the provider.
 */
package com.sollazo.feature.telescope.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for BetaFeedbackService.
 */
public final class BetaFeedbackService_Factory implements Factory<BetaFeedbackService> {
  /**
   * Whether get receives the same client or a new one depends on the provider's binding.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private BetaFeedbackService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BetaFeedbackService get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static BetaFeedbackService_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new BetaFeedbackService_Factory(okHttpClientProvider);
  }

  public static BetaFeedbackService newInstance(OkHttpClient okHttpClient) {
    return new BetaFeedbackService(okHttpClient);
  }
}
