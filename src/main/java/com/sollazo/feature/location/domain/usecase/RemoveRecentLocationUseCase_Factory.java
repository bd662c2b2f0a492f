/*
 * Provides RemoveRecentLocationUseCase to Dagger, bound to the location repository through a
 * provider that create() supplies and the private constructor stores.
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoveRecentLocationUseCase_Factory implements Factory<RemoveRecentLocationUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private RemoveRecentLocationUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public RemoveRecentLocationUseCase get() {
    // Calling get() twice yields two distinct use cases, and they share one repository only if the
    // provider returns the same instance each time.
    return newInstance(locationRepositoryProvider.get());
  }

  public static RemoveRecentLocationUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new RemoveRecentLocationUseCase_Factory(locationRepositoryProvider);
  }

  public static RemoveRecentLocationUseCase newInstance(LocationRepository locationRepository) {
    return new RemoveRecentLocationUseCase(locationRepository);
  }
}
