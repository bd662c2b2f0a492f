/*
 * Creates GetSavedLocationsUseCase objects over the location repository, following the same shape
 * as its sibling use case factories: a private constructor, a create() entry point and a static
 * newInstance().
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSavedLocationsUseCase_Factory implements Factory<GetSavedLocationsUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private GetSavedLocationsUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetSavedLocationsUseCase get() {
    // Nothing is cached here: each get() makes a new use case around whatever repository the
    // provider returns.
    return newInstance(locationRepositoryProvider.get());
  }

  public static GetSavedLocationsUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetSavedLocationsUseCase_Factory(locationRepositoryProvider);
  }

  public static GetSavedLocationsUseCase newInstance(LocationRepository locationRepository) {
    return new GetSavedLocationsUseCase(locationRepository);
  }
}
