/*
 * Builds ClearAllRecentLocationsUseCase for Dagger around the location repository: create() stores
 * a repository provider, and every get() asks it for a repository and passes that to
 * newInstance().
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearAllRecentLocationsUseCase_Factory implements Factory<ClearAllRecentLocationsUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private ClearAllRecentLocationsUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ClearAllRecentLocationsUseCase get() {
    // The repository is requested for each use case rather than once at creation, so the provider
    // is not touched until a use case is actually needed.
    return newInstance(locationRepositoryProvider.get());
  }

  public static ClearAllRecentLocationsUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ClearAllRecentLocationsUseCase_Factory(locationRepositoryProvider);
  }

  public static ClearAllRecentLocationsUseCase newInstance(LocationRepository locationRepository) {
    return new ClearAllRecentLocationsUseCase(locationRepository);
  }
}
