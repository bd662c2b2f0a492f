/*
 * Builds CometObservedLightCurveService objects from an OkHttpClient, a Gson instance and an
 * Android Context. create keeps the three providers, get pulls one value from each, and
 * newInstance forwards them to the constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class CometObservedLightCurveService_Factory implements Factory<CometObservedLightCurveService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private CometObservedLightCurveService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CometObservedLightCurveService get() {
    // Called once for each service needed: providers are read left to right (client, Gson,
    // Context), and a new service is constructed every time.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static CometObservedLightCurveService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new CometObservedLightCurveService_Factory(okHttpClientProvider, gsonProvider, contextProvider);
  }

  /**
   * Static path for building the service from values already at hand, without going through any
   * provider.
   */
  public static CometObservedLightCurveService newInstance(OkHttpClient okHttpClient, Gson gson,
      Context context) {
    return new CometObservedLightCurveService(okHttpClient, gson, context);
  }
}
