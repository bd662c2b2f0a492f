/*
 * Dagger factory for GeoLocationNameUpdater: get takes a LocationSearchService and a
 * LegacyGeoLocationTimeZoneNormalizer from the two providers and hands them to newInstance, which
 * calls the constructor.
 */
package com.sollazo.mobileobservatorypro.data.location;

import com.sollazo.feature.location.domain.service.LocationSearchService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeoLocationNameUpdater_Factory implements Factory<GeoLocationNameUpdater> {
  private final Provider<LocationSearchService> locationSearchServiceProvider;

  private final Provider<LegacyGeoLocationTimeZoneNormalizer> timeZoneNormalizerProvider;

  private GeoLocationNameUpdater_Factory(
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<LegacyGeoLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    this.locationSearchServiceProvider = locationSearchServiceProvider;
    this.timeZoneNormalizerProvider = timeZoneNormalizerProvider;
  }

  /**
   * Asks both providers again on every call, so every call returns a new updater. Whether the two
   * dependencies are shared between updaters is up to the providers.
   */
  @Override
  public GeoLocationNameUpdater get() {
    return newInstance(locationSearchServiceProvider.get(), timeZoneNormalizerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The providers are
   * stored without being resolved.
   */
  public static GeoLocationNameUpdater_Factory create(
      Provider<LocationSearchService> locationSearchServiceProvider,
      Provider<LegacyGeoLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    return new GeoLocationNameUpdater_Factory(locationSearchServiceProvider, timeZoneNormalizerProvider);
  }

  public static GeoLocationNameUpdater newInstance(LocationSearchService locationSearchService,
      LegacyGeoLocationTimeZoneNormalizer timeZoneNormalizer) {
    return new GeoLocationNameUpdater(locationSearchService, timeZoneNormalizer);
  }
}
