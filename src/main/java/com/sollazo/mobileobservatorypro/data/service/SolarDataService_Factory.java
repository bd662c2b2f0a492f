/*
 * Builds SolarDataService objects for Dagger from an OkHttpClient provider. get resolves the
 * client and constructs a new service around it through newInstance.
 */
package com.sollazo.mobileobservatorypro.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SolarDataService_Factory implements Factory<SolarDataService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SolarDataService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static SolarDataService_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new SolarDataService_Factory(okHttpClientProvider);
  }

  public static SolarDataService newInstance(OkHttpClient okHttpClient) {
    return new SolarDataService(okHttpClient);
  }

  @Override
  public SolarDataService get() {
    // Each call creates a separate service. Whether these services share one OkHttpClient depends
    // on what the provider returns.
    return newInstance(okHttpClientProvider.get());
  }
}
