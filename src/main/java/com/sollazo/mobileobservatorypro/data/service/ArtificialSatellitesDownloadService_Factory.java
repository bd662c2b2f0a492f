/*
 * Assembles ArtificialSatellitesDownloadService objects from an OkHttpClient, an Android Context
 * and a PremiumStatusManager. create keeps their providers in final fields, and get reads each
 * provider once per call. newInstance then passes the three values to the service constructor in
 * that order.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.billing.manager.PremiumStatusManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ArtificialSatellitesDownloadService_Factory implements Factory<ArtificialSatellitesDownloadService> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumStatusManager> premiumStatusManagerProvider;

  /**
   * Private, so instances come only through create; providers are stored as given with no null
   * check, so a null one fails only when get runs.
   */
  private ArtificialSatellitesDownloadService_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider, Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
    this.premiumStatusManagerProvider = premiumStatusManagerProvider;
  }

  @Override
  public ArtificialSatellitesDownloadService get() {
    // Arguments are evaluated left to right: if the client provider throws, the Context and
    // premium providers are never asked and no service is built.
    return newInstance(okHttpClientProvider.get(), contextProvider.get(), premiumStatusManagerProvider.get());
  }

  public static ArtificialSatellitesDownloadService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider,
      Provider<PremiumStatusManager> premiumStatusManagerProvider) {
    return new ArtificialSatellitesDownloadService_Factory(okHttpClientProvider, contextProvider, premiumStatusManagerProvider);
  }

  public static ArtificialSatellitesDownloadService newInstance(OkHttpClient okHttpClient,
      Context context, PremiumStatusManager premiumStatusManager) {
    return new ArtificialSatellitesDownloadService(okHttpClient, context, premiumStatusManager);
  }
}
