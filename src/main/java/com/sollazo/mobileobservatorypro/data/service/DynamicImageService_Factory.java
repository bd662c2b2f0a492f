/*
 * Builds DynamicImageService objects from an Android Context and an OkHttpClient: create keeps
 * both providers, get resolves them once per call, and newInstance passes them to the constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DynamicImageService_Factory implements Factory<DynamicImageService> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private DynamicImageService_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DynamicImageService get() {
    // Context comes first here, unlike the services above that take the client first, so argument
    // order follows this constructor alone; each call builds a new service.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static DynamicImageService_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DynamicImageService_Factory(contextProvider, okHttpClientProvider);
  }

  public static DynamicImageService newInstance(Context context, OkHttpClient okHttpClient) {
    return new DynamicImageService(context, okHttpClient);
  }
}
