/*
 * Builds SpaceWeatherAlertsService objects for Dagger from an OkHttpClient provider captured by
 * create. Each get resolves the client and passes it to newInstance.
 */
package com.sollazo.mobileobservatorypro.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SpaceWeatherAlertsService_Factory implements Factory<SpaceWeatherAlertsService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SpaceWeatherAlertsService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static SpaceWeatherAlertsService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SpaceWeatherAlertsService_Factory(okHttpClientProvider);
  }

  public static SpaceWeatherAlertsService newInstance(OkHttpClient okHttpClient) {
    return new SpaceWeatherAlertsService(okHttpClient);
  }

  @Override
  public SpaceWeatherAlertsService get() {
    // No caching here: every call returns a new service, even when the provider hands back the
    // same OkHttpClient.
    return newInstance(okHttpClientProvider.get());
  }
}
