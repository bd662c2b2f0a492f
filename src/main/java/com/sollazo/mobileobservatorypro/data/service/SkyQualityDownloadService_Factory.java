/*
 * Creates SkyQualityDownloadService objects for Dagger from an AssetPackDownloadService provider
 * and a Context provider stored by create. Every get resolves the asset pack service, then the
 * Context, and passes both to newInstance. Each call returns a new service, and this factory holds
 * no instance.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkyQualityDownloadService_Factory implements Factory<SkyQualityDownloadService> {
  private final Provider<AssetPackDownloadService> assetPackDownloadServiceProvider;

  private final Provider<Context> contextProvider;

  private SkyQualityDownloadService_Factory(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    this.assetPackDownloadServiceProvider = assetPackDownloadServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static SkyQualityDownloadService_Factory create(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    return new SkyQualityDownloadService_Factory(assetPackDownloadServiceProvider, contextProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers. The argument order matches
   * the service constructor.
   */
  public static SkyQualityDownloadService newInstance(
      AssetPackDownloadService assetPackDownloadService, Context context) {
    return new SkyQualityDownloadService(assetPackDownloadService, context);
  }

  @Override
  public SkyQualityDownloadService get() {
    return newInstance(assetPackDownloadServiceProvider.get(), contextProvider.get());
  }
}
