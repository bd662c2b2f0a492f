/*
 * Builds GetCurrentLocationUseCase, which depends on both the GPS location repository and the
 * general location repository; create() stores one provider for each, and newInstance() constructs
 * the use case from ready objects.
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.GpsLocationRepository;
import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCurrentLocationUseCase_Factory implements Factory<GetCurrentLocationUseCase> {
  /**
   * The private constructor sets both provider fields once, so every factory comes from create().
   */
  private final Provider<GpsLocationRepository> gpsLocationRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private GetCurrentLocationUseCase_Factory(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.gpsLocationRepositoryProvider = gpsLocationRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetCurrentLocationUseCase get() {
    // Each get() queries both providers anew and yields a new use case, with the GPS repository
    // first to match the constructor's parameter order.
    return newInstance(gpsLocationRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static GetCurrentLocationUseCase_Factory create(
      Provider<GpsLocationRepository> gpsLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetCurrentLocationUseCase_Factory(gpsLocationRepositoryProvider, locationRepositoryProvider);
  }

  public static GetCurrentLocationUseCase newInstance(GpsLocationRepository gpsLocationRepository,
      LocationRepository locationRepository) {
    return new GetCurrentLocationUseCase(gpsLocationRepository, locationRepository);
  }
}
