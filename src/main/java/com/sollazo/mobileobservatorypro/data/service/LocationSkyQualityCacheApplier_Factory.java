/*
 * Builds LocationSkyQualityCacheApplier objects for Dagger from a
 * SkyQualityResolvedPreferenceWriter provider and a LocationRepository provider. create stores
 * both, and each get resolves the writer, then the repository, and constructs a new applier
 * through newInstance. This factory keeps no instance of its own.
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationSkyQualityCacheApplier_Factory implements Factory<LocationSkyQualityCacheApplier> {
  private final Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Private, so construction goes through create. The providers are stored unchecked, so a null
   * one fails at get rather than at create.
   */
  private LocationSkyQualityCacheApplier_Factory(
      Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.resolvedPreferenceWriterProvider = resolvedPreferenceWriterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static LocationSkyQualityCacheApplier_Factory create(
      Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationSkyQualityCacheApplier_Factory(resolvedPreferenceWriterProvider, locationRepositoryProvider);
  }

  /**
   * Direct construction path from resolved values, in the same writer-then-repository order as the
   * applier constructor.
   */
  public static LocationSkyQualityCacheApplier newInstance(
      SkyQualityResolvedPreferenceWriter resolvedPreferenceWriter,
      LocationRepository locationRepository) {
    return new LocationSkyQualityCacheApplier(resolvedPreferenceWriter, locationRepository);
  }

  @Override
  public LocationSkyQualityCacheApplier get() {
    return newInstance(resolvedPreferenceWriterProvider.get(), locationRepositoryProvider.get());
  }
}
