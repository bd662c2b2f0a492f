/*
 * Supplies DownloadDatabaseFileUseCase from two providers: a DownloadFileUseCase and object
 * description database utilities. Each get resolves both in that order and builds a new use case
 * through newInstance.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import com.sollazo.mobileobservatorypro.domain.utils.ObjectDescriptionsDatabaseUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadDatabaseFileUseCase_Factory implements Factory<DownloadDatabaseFileUseCase> {
  /**
   * The download use case is obtained through a provider rather than built here, so this factory
   * depends on however the graph supplies DownloadFileUseCase.
   */
  private final Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

  private final Provider<ObjectDescriptionsDatabaseUtils> databaseUtilsProvider;

  private DownloadDatabaseFileUseCase_Factory(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<ObjectDescriptionsDatabaseUtils> databaseUtilsProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.databaseUtilsProvider = databaseUtilsProvider;
  }

  @Override
  public DownloadDatabaseFileUseCase get() {
    return newInstance(downloadFileUseCaseProvider.get(), databaseUtilsProvider.get());
  }

  public static DownloadDatabaseFileUseCase_Factory create(
      Provider<DownloadFileUseCase> downloadFileUseCaseProvider,
      Provider<ObjectDescriptionsDatabaseUtils> databaseUtilsProvider) {
    return new DownloadDatabaseFileUseCase_Factory(downloadFileUseCaseProvider, databaseUtilsProvider);
  }

  /**
   * Callers that already hold both dependencies can build the use case here without providers; get
   * does the same after resolving them.
   */
  public static DownloadDatabaseFileUseCase newInstance(DownloadFileUseCase downloadFileUseCase,
      ObjectDescriptionsDatabaseUtils databaseUtils) {
    return new DownloadDatabaseFileUseCase(downloadFileUseCase, databaseUtils);
  }
}
