/*
 * Supplies DownloadMinorPlanetDatabaseFileUseCase from four providers: a file download use case,
 * minor planet database utilities, a minor planet database manager and an Android context. create
 * only stores the providers. Each get resolves them in that order and passes the values to
 * newInstance, which calls the constructor, so every get yields a new use case.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;
import com.sollazo.mobileobservatorypro.domain.utils.MinorPlanetDatabaseUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadMinorPlanetDatabaseFileUseCase_Factory implements Factory<DownloadMinorPlanetDatabaseFileUseCase> {
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<MinorPlanetDatabaseUtils> databaseUtilsProvider;

  private final Provider<MinorPlanetDatabaseManager> databaseManagerProvider;

  /**
   * Here the context is the last constructor argument, so create, get and newInstance must all
   * keep it in fourth place.
   */
  private final Provider<Context> contextProvider;

  private DownloadMinorPlanetDatabaseFileUseCase_Factory(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<MinorPlanetDatabaseUtils> databaseUtilsProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.databaseUtilsProvider = databaseUtilsProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadMinorPlanetDatabaseFileUseCase get() {
    // No provider is called before this point, so a failure in any dependency surfaces when the
    // use case is requested, not when the factory is created.
    return newInstance(downloadFileUseCaseProvider.get(), databaseUtilsProvider.get(), databaseManagerProvider.get(), contextProvider.get());
  }

  public static DownloadMinorPlanetDatabaseFileUseCase_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<MinorPlanetDatabaseUtils> databaseUtilsProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    return new DownloadMinorPlanetDatabaseFileUseCase_Factory(downloadFileUseCaseProvider, databaseUtilsProvider, databaseManagerProvider, contextProvider);
  }

  public static DownloadMinorPlanetDatabaseFileUseCase newInstance(
      DownloadFileUseCase downloadFileUseCase, MinorPlanetDatabaseUtils databaseUtils,
      MinorPlanetDatabaseManager databaseManager, Context context) {
    return new DownloadMinorPlanetDatabaseFileUseCase(downloadFileUseCase, databaseUtils, databaseManager, context);
  }
}
