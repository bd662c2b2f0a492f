/*
 * Creates SoundsDownloadService objects for Dagger from an AssetPackDownloadService provider and a
 * Context provider captured by create. get resolves both, the asset pack service first, and passes
 * them to newInstance, yielding a new service on each call.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SoundsDownloadService_Factory implements Factory<SoundsDownloadService> {
  private final Provider<AssetPackDownloadService> assetPackDownloadServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so construction goes through create. Neither provider is checked for null until get
   * uses it.
   */
  private SoundsDownloadService_Factory(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    this.assetPackDownloadServiceProvider = assetPackDownloadServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static SoundsDownloadService_Factory create(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    return new SoundsDownloadService_Factory(assetPackDownloadServiceProvider, contextProvider);
  }

  public static SoundsDownloadService newInstance(
      AssetPackDownloadService assetPackDownloadService, Context context) {
    return new SoundsDownloadService(assetPackDownloadService, context);
  }

  @Override
  public SoundsDownloadService get() {
    return newInstance(assetPackDownloadServiceProvider.get(), contextProvider.get());
  }
}
