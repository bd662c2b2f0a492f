package com.sollazo.mobileobservatorypro.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies DownloadFileUseCase with an OkHttpClient.
 */
public final class DownloadFileUseCase_Factory implements Factory<DownloadFileUseCase> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private DownloadFileUseCase_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    // The client comes from its provider on each call. Whether clients are shared follows that
    // provider's scope.
    return newInstance(okHttpClientProvider.get());
  }

  public static DownloadFileUseCase_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadFileUseCase_Factory(okHttpClientProvider);
  }

  public static DownloadFileUseCase newInstance(OkHttpClient okHttpClient) {
    return new DownloadFileUseCase(okHttpClient);
  }
}
