/*
 * Supplies ObservationLogsViewModel to Dagger from providers of the log repository, photo storage
 * and SharedPreferences. create wraps the three providers, get resolves them, and newInstance
 * calls the view model constructor with them in the same order.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservationLogsViewModel_Factory implements Factory<ObservationLogsViewModel> {
  private final Provider<ObservationLogsRepository> repositoryProvider;

  private final Provider<ObservationPhotoStorage> photoStorageProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are stored without being
   * called.
   */
  private ObservationLogsViewModel_Factory(
      Provider<ObservationLogsRepository> repositoryProvider,
      Provider<ObservationPhotoStorage> photoStorageProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.photoStorageProvider = photoStorageProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ObservationLogsViewModel get() {
    // Resolves all three providers on each call, in repository, storage, preferences order, and
    // builds a new view model from whatever they return.
    return newInstance(repositoryProvider.get(), photoStorageProvider.get(), sharedPreferencesProvider.get());
  }

  public static ObservationLogsViewModel_Factory create(
      Provider<ObservationLogsRepository> repositoryProvider,
      Provider<ObservationPhotoStorage> photoStorageProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ObservationLogsViewModel_Factory(repositoryProvider, photoStorageProvider, sharedPreferencesProvider);
  }

  /**
   * Direct construction path that bypasses the providers, so its arguments must already be
   * resolved.
   */
  public static ObservationLogsViewModel newInstance(ObservationLogsRepository repository,
      ObservationPhotoStorage photoStorage, SharedPreferences sharedPreferences) {
    return new ObservationLogsViewModel(repository, photoStorage, sharedPreferences);
  }
}
