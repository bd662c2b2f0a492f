/*
 * Creates SetCurrentLocationUseCase objects, each holding the location repository fetched from the
 * provider that create() stored.
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetCurrentLocationUseCase_Factory implements Factory<SetCurrentLocationUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * The constructor is private, so every factory goes through create(), and the provider field is
   * final and never reassigned.
   */
  private SetCurrentLocationUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SetCurrentLocationUseCase get() {
    // Each get() makes one provider call and one new use case, and nothing is cached between
    // calls, so scope comes entirely from the provider.
    return newInstance(locationRepositoryProvider.get());
  }

  public static SetCurrentLocationUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SetCurrentLocationUseCase_Factory(locationRepositoryProvider);
  }

  public static SetCurrentLocationUseCase newInstance(LocationRepository locationRepository) {
    return new SetCurrentLocationUseCase(locationRepository);
  }
}
