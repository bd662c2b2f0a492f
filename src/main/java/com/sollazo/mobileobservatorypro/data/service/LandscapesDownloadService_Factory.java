/*
 * Builds LandscapesDownloadService objects for Dagger from an AssetPackDownloadService provider
 * and a Context provider, both held since create. Each get asks both providers in that order and
 * passes the values to newInstance. Every call therefore yields a new service, and no instance is
 * cached here.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LandscapesDownloadService_Factory implements Factory<LandscapesDownloadService> {
  private final Provider<AssetPackDownloadService> assetPackDownloadServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private constructor, so create is the only way in. The providers are stored unchecked until
   * get uses them.
   */
  private LandscapesDownloadService_Factory(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    this.assetPackDownloadServiceProvider = assetPackDownloadServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static LandscapesDownloadService_Factory create(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    return new LandscapesDownloadService_Factory(assetPackDownloadServiceProvider, contextProvider);
  }

  public static LandscapesDownloadService newInstance(
      AssetPackDownloadService assetPackDownloadService, Context context) {
    return new LandscapesDownloadService(assetPackDownloadService, context);
  }

  @Override
  public LandscapesDownloadService get() {
    return newInstance(assetPackDownloadServiceProvider.get(), contextProvider.get());
  }
}
