/*
 * Supplies GetRecentLocationsUseCase instances built on the location repository; the factory keeps
 * only a provider for that repository, which is given once to create().
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRecentLocationsUseCase_Factory implements Factory<GetRecentLocationsUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private GetRecentLocationsUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetRecentLocationsUseCase get() {
    // A repository is drawn from the provider on each get(), then newInstance() wraps it in a
    // fresh use case; newInstance() can also be called directly with a repository.
    return newInstance(locationRepositoryProvider.get());
  }

  public static GetRecentLocationsUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetRecentLocationsUseCase_Factory(locationRepositoryProvider);
  }

  public static GetRecentLocationsUseCase newInstance(LocationRepository locationRepository) {
    return new GetRecentLocationsUseCase(locationRepository);
  }
}
