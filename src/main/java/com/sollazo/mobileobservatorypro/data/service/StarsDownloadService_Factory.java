/*
 * Builds StarsDownloadService objects for Dagger from three providers: an
 * AssetPackDownloadService, a DownloadFileUseCase and a Context. create stores them, and each get
 * resolves them once in that order and passes the values to newInstance, which calls the service
 * constructor. No instance is kept between calls.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StarsDownloadService_Factory implements Factory<StarsDownloadService> {
  private final Provider<AssetPackDownloadService> assetPackDownloadServiceProvider;

  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private and reached only through create. The providers are stored as given and first
   * dereferenced in get.
   */
  private StarsDownloadService_Factory(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<Context> contextProvider) {
    this.assetPackDownloadServiceProvider = assetPackDownloadServiceProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  public static StarsDownloadService_Factory create(
      Provider<AssetPackDownloadService> assetPackDownloadServiceProvider,
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<Context> contextProvider) {
    return new StarsDownloadService_Factory(assetPackDownloadServiceProvider, downloadFileUseCaseProvider, contextProvider);
  }

  /**
   * Constructs from already-resolved dependencies in constructor order: asset pack service,
   * download use case, then Context.
   */
  public static StarsDownloadService newInstance(
      AssetPackDownloadService assetPackDownloadService,
      DownloadFileUseCase downloadFileUseCase, Context context) {
    return new StarsDownloadService(assetPackDownloadService, downloadFileUseCase, context);
  }

  @Override
  public StarsDownloadService get() {
    // One get per provider per call, left to right. A failure in the asset pack provider stops the
    // use case and Context from being resolved.
    return newInstance(assetPackDownloadServiceProvider.get(), downloadFileUseCaseProvider.get(), contextProvider.get());
  }
}
