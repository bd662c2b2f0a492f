/*
 * Builds ObjectDescriptionsDownloadService objects for Dagger from four providers: the
 * download-file use case, the fetch-version use case, the ObjectDescriptionsDatabaseManager and a
 * Context. create fixes the providers for the factory's lifetime. get resolves each once in that
 * order and hands them to newInstance, which calls the service constructor. Because nothing is
 * cached, each get returns a different service object.
 */
package com.sollazo.mobileobservatorypro.data.service;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager;
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadDatabaseFileUseCase;
import com.sollazo.mobileobservatorypro.domain.usecase.FetchDatabaseVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObjectDescriptionsDownloadService_Factory implements Factory<ObjectDescriptionsDownloadService> {
  /**
   * The two use-case providers have distinct types, so swapping their order in get or newInstance
   * would not compile.
   */
  private final Provider<DownloadDatabaseFileUseCase> downloadDatabaseFileUseCaseProvider;

  private final Provider<FetchDatabaseVersionUseCase> fetchDatabaseVersionUseCaseProvider;

  private final Provider<ObjectDescriptionsDatabaseManager> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so construction goes through create. The four providers are stored as given, and any
   * null is only hit when get calls it.
   */
  private ObjectDescriptionsDownloadService_Factory(
      Provider<DownloadDatabaseFileUseCase> downloadDatabaseFileUseCaseProvider,
      Provider<FetchDatabaseVersionUseCase> fetchDatabaseVersionUseCaseProvider,
      Provider<ObjectDescriptionsDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    this.downloadDatabaseFileUseCaseProvider = downloadDatabaseFileUseCaseProvider;
    this.fetchDatabaseVersionUseCaseProvider = fetchDatabaseVersionUseCaseProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static ObjectDescriptionsDownloadService_Factory create(
      Provider<DownloadDatabaseFileUseCase> downloadDatabaseFileUseCaseProvider,
      Provider<FetchDatabaseVersionUseCase> fetchDatabaseVersionUseCaseProvider,
      Provider<ObjectDescriptionsDatabaseManager> databaseManagerProvider,
      Provider<Context> contextProvider) {
    return new ObjectDescriptionsDownloadService_Factory(downloadDatabaseFileUseCaseProvider, fetchDatabaseVersionUseCaseProvider, databaseManagerProvider, contextProvider);
  }

  public static ObjectDescriptionsDownloadService newInstance(
      DownloadDatabaseFileUseCase downloadDatabaseFileUseCase,
      FetchDatabaseVersionUseCase fetchDatabaseVersionUseCase,
      ObjectDescriptionsDatabaseManager databaseManager, Context context) {
    return new ObjectDescriptionsDownloadService(downloadDatabaseFileUseCase, fetchDatabaseVersionUseCase, databaseManager, context);
  }

  @Override
  public ObjectDescriptionsDownloadService get() {
    // Resolves the download use case, the version use case, the database manager, then the
    // Context. An exception from one provider stops the rest, and no service is built.
    return newInstance(downloadDatabaseFileUseCaseProvider.get(), fetchDatabaseVersionUseCaseProvider.get(), databaseManagerProvider.get(), contextProvider.get());
  }
}
