/*
 * Builds AuroraService objects from an OkHttpClient and a Gson instance: create keeps both
 * providers, get fetches one of each, and newInstance hands them to the constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AuroraService_Factory implements Factory<AuroraService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private AuroraService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuroraService get() {
    // A new service is constructed on every call, with arguments in the constructor's order,
    // client then Gson.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static AuroraService_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new AuroraService_Factory(okHttpClientProvider, gsonProvider);
  }

  public static AuroraService newInstance(OkHttpClient okHttpClient, Gson gson) {
    return new AuroraService(okHttpClient, gson);
  }
}
