/*
 * Creates MilkywayDownloadService objects for Dagger from an AssetPackDownloadService provider and
 * a Context provider. Both are captured by create and read on every get, the asset pack service
 * first and then the Context.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MilkywayDownloadService_Factory implements Factory<MilkywayDownloadService> {
  private final Provider<AssetPackDownloadService> assetPackDownloadServiceProvider;

  private final Provider<Context> contextProvider;

  private MilkywayDownloadService_Factory(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    this.assetPackDownloadServiceProvider = assetPackDownloadServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MilkywayDownloadService_Factory create(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<Context> contextProvider) {
    return new MilkywayDownloadService_Factory(assetPackDownloadServiceProvider, contextProvider);
  }

  public static MilkywayDownloadService newInstance(
      AssetPackDownloadService assetPackDownloadService, Context context) {
    return new MilkywayDownloadService(assetPackDownloadService, context);
  }

  @Override
  public MilkywayDownloadService get() {
    // Builds a new service on each call because the factory caches nothing, so repeated calls give
    // distinct objects.
    return newInstance(assetPackDownloadServiceProvider.get(), contextProvider.get());
  }
}
