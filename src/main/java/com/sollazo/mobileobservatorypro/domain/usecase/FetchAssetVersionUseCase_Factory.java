/*
 * Supplies FetchAssetVersionUseCase from an OkHttp client provider and a Gson provider. Each get
 * resolves both and builds a new use case through newInstance; the factory keeps nothing between
 * calls.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class FetchAssetVersionUseCase_Factory implements Factory<FetchAssetVersionUseCase> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private FetchAssetVersionUseCase_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FetchAssetVersionUseCase get() {
    // Resolves the client first, then Gson, matching the constructor. Whether successive calls
    // share one client or one Gson instance depends on how those providers are scoped.
    return newInstance(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static FetchAssetVersionUseCase_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new FetchAssetVersionUseCase_Factory(okHttpClientProvider, gsonProvider);
  }

  public static FetchAssetVersionUseCase newInstance(OkHttpClient okHttpClient, Gson gson) {
    return new FetchAssetVersionUseCase(okHttpClient, gson);
  }
}
