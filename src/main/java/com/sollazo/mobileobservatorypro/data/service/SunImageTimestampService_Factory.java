/*
 * Builds SunImageTimestampService objects for Dagger from an OkHttpClient provider. create stores
 * the provider, and each get resolves the client and hands it to newInstance.
 */
package com.sollazo.mobileobservatorypro.data.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SunImageTimestampService_Factory implements Factory<SunImageTimestampService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SunImageTimestampService_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static SunImageTimestampService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SunImageTimestampService_Factory(okHttpClientProvider);
  }

  public static SunImageTimestampService newInstance(OkHttpClient okHttpClient) {
    return new SunImageTimestampService(okHttpClient);
  }

  @Override
  public SunImageTimestampService get() {
    // Returns a new service per call, since this factory keeps no instance of its own.
    return newInstance(okHttpClientProvider.get());
  }
}
