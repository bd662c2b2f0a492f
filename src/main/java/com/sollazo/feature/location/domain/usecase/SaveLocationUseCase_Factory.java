/*
 * Makes SaveLocationUseCase objects for injection; create() wraps a location repository provider
 * in a new factory, and get() turns one provider result into one new use case through
 * newInstance().
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveLocationUseCase_Factory implements Factory<SaveLocationUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private SaveLocationUseCase_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public SaveLocationUseCase get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static SaveLocationUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new SaveLocationUseCase_Factory(locationRepositoryProvider);
  }

  /**
   * Because this method is static, callers that hold a repository can build the use case without
   * any factory or provider.
   */
  public static SaveLocationUseCase newInstance(LocationRepository locationRepository) {
    return new SaveLocationUseCase(locationRepository);
  }
}
