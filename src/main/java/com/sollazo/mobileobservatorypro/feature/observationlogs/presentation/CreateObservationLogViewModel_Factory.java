/*
 * Supplies CreateObservationLogViewModel to Dagger from eight providers: the saved state handle,
 * the log repository, photo storage, the location and equipment repositories, the favorite event
 * DAO, JDPositionManager and a Context. The constructor is private, so create is the only way to
 * build the factory. get resolves every provider and passes the values to newInstance, which calls
 * the view model constructor. The argument lists of get, newInstance and the view model
 * constructor must keep the same order.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sollazo.feature.equipment.domain.repository.EquipmentRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository.ObservationLogsRepository;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage.ObservationPhotoStorage;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateObservationLogViewModel_Factory implements Factory<CreateObservationLogViewModel> {
  /**
   * Providers are stored unresolved; nothing is fetched until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObservationLogsRepository> repositoryProvider;

  private final Provider<ObservationPhotoStorage> photoStorageProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<EquipmentRepository> equipmentRepositoryProvider;

  private final Provider<FavoriteEventDao> favoriteEventDaoProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create; it stores the eight providers without calling
   * them.
   */
  private CreateObservationLogViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObservationLogsRepository> repositoryProvider,
      Provider<ObservationPhotoStorage> photoStorageProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.photoStorageProvider = photoStorageProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.equipmentRepositoryProvider = equipmentRepositoryProvider;
    this.favoriteEventDaoProvider = favoriteEventDaoProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateObservationLogViewModel get() {
    // Calls get on all eight providers in parameter order on every invocation, so each call builds
    // a new view model from whatever each provider returns at that moment. If any provider throws,
    // no view model is built.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), photoStorageProvider.get(), locationRepositoryProvider.get(), equipmentRepositoryProvider.get(), favoriteEventDaoProvider.get(), jdPositionManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it only wraps the providers and resolves nothing.
   */
  public static CreateObservationLogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObservationLogsRepository> repositoryProvider,
      Provider<ObservationPhotoStorage> photoStorageProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<EquipmentRepository> equipmentRepositoryProvider,
      Provider<FavoriteEventDao> favoriteEventDaoProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<Context> contextProvider) {
    return new CreateObservationLogViewModel_Factory(savedStateHandleProvider, repositoryProvider, photoStorageProvider, locationRepositoryProvider, equipmentRepositoryProvider, favoriteEventDaoProvider, jdPositionManagerProvider, contextProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, skipping the providers;
   * the parameter order mirrors the view model constructor.
   */
  public static CreateObservationLogViewModel newInstance(SavedStateHandle savedStateHandle,
      ObservationLogsRepository repository, ObservationPhotoStorage photoStorage,
      LocationRepository locationRepository, EquipmentRepository equipmentRepository,
      FavoriteEventDao favoriteEventDao, JDPositionManager jdPositionManager, Context context) {
    return new CreateObservationLogViewModel(savedStateHandle, repository, photoStorage, locationRepository, equipmentRepository, favoriteEventDao, jdPositionManager, context);
  }
}
