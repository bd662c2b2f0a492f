/*
 * Assembles AssetPackDownloadService objects from a file download use case, an asset version
 * lookup use case and an Android Context. create stores the three providers, and get asks each one
 * for a value on every call. newInstance forwards those values to the service constructor in that
 * fixed order.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase;
import com.sollazo.mobileobservatorypro.domain.usecase.FetchAssetVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AssetPackDownloadService_Factory implements Factory<AssetPackDownloadService> {
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<FetchAssetVersionUseCase> fetchAssetVersionUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Reachable only through create; the providers are kept as passed, so the factory holds no
   * service state of its own.
   */
  private AssetPackDownloadService_Factory(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<FetchAssetVersionUseCase> fetchAssetVersionUseCaseProvider,
      Provider<Context> contextProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.fetchAssetVersionUseCaseProvider = fetchAssetVersionUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetPackDownloadService get() {
    // Each call yields a new service. The providers are queried left to right, download use case
    // first, and a failure in one stops the later calls.
    return newInstance(downloadFileUseCaseProvider.get(), fetchAssetVersionUseCaseProvider.get(), contextProvider.get());
  }

  public static AssetPackDownloadService_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<FetchAssetVersionUseCase> fetchAssetVersionUseCaseProvider,
      Provider<Context> contextProvider) {
    return new AssetPackDownloadService_Factory(downloadFileUseCaseProvider, fetchAssetVersionUseCaseProvider, contextProvider);
  }

  public static AssetPackDownloadService newInstance(DownloadFileUseCase downloadFileUseCase,
      FetchAssetVersionUseCase fetchAssetVersionUseCase, Context context) {
    return new AssetPackDownloadService(downloadFileUseCase, fetchAssetVersionUseCase, context);
  }
}
