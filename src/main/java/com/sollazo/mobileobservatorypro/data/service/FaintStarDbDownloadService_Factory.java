/*
 * Builds FaintStarDbDownloadService objects from an OkHttpClient, an Android Context and a
 * FaintStarDatabaseManager. create stores a provider for each, get resolves them on every call,
 * and newInstance hands them to the constructor in that order.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class FaintStarDbDownloadService_Factory implements Factory<FaintStarDbDownloadService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider;

  /**
   * Reachable only through create; the providers are kept as given, without checks, in final
   * fields.
   */
  private FaintStarDbDownloadService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider,
      Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.faintStarDatabaseManagerProvider = faintStarDatabaseManagerProvider;
  }

  @Override
  public FaintStarDbDownloadService get() {
    // Evaluated left to right: client, then Context, then database manager. An exception from any
    // provider means no service is built and the later providers are not called; each success
    // yields a new service.
    return newInstance(okHttpClientProvider.get(), contextProvider.get(), faintStarDatabaseManagerProvider.get());
  }

  public static FaintStarDbDownloadService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<FaintStarDatabaseManager> faintStarDatabaseManagerProvider) {
    return new FaintStarDbDownloadService_Factory(okHttpClientProvider, contextProvider, faintStarDatabaseManagerProvider);
  }

  public static FaintStarDbDownloadService newInstance(OkHttpClient okHttpClient, Context context,
      FaintStarDatabaseManager faintStarDatabaseManager) {
    return new FaintStarDbDownloadService(okHttpClient, context, faintStarDatabaseManager);
  }
}
