/*
 * Dagger factory for LocationSearchServiceImpl, which combines the cities API service, the
 * NearestLocationCache and a UserLocationTimeZoneNormalizer. create stores the providers, get
 * resolves them, and newInstance passes them to the constructor in that fixed order.
 */
package com.sollazo.mobileobservatorypro.data.location;

import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer;
import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationSearchServiceImpl_Factory implements Factory<LocationSearchServiceImpl> {
  private final Provider<CitiesApiService> citiesApiServiceProvider;

  /**
   * The cache arrives through a provider like the other dependencies, so whether services share
   * one cache depends on how that provider is bound.
   */
  private final Provider<NearestLocationCache> nearestLocationCacheProvider;

  private final Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider;

  private LocationSearchServiceImpl_Factory(Provider<CitiesApiService> citiesApiServiceProvider,
      Provider<NearestLocationCache> nearestLocationCacheProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    this.citiesApiServiceProvider = citiesApiServiceProvider;
    this.nearestLocationCacheProvider = nearestLocationCacheProvider;
    this.timeZoneNormalizerProvider = timeZoneNormalizerProvider;
  }

  /**
   * Resolves the providers in argument order (cities API, then cache, then normalizer) on every
   * call and builds a new service each time.
   */
  @Override
  public LocationSearchServiceImpl get() {
    return newInstance(citiesApiServiceProvider.get(), nearestLocationCacheProvider.get(), timeZoneNormalizerProvider.get());
  }

  public static LocationSearchServiceImpl_Factory create(
      Provider<CitiesApiService> citiesApiServiceProvider,
      Provider<NearestLocationCache> nearestLocationCacheProvider,
      Provider<UserLocationTimeZoneNormalizer> timeZoneNormalizerProvider) {
    return new LocationSearchServiceImpl_Factory(citiesApiServiceProvider, nearestLocationCacheProvider, timeZoneNormalizerProvider);
  }

  /**
   * The argument order must match the LocationSearchServiceImpl constructor. get relies on this
   * method instead of calling the constructor itself.
   */
  public static LocationSearchServiceImpl newInstance(CitiesApiService citiesApiService,
      NearestLocationCache nearestLocationCache, UserLocationTimeZoneNormalizer timeZoneNormalizer) {
    return new LocationSearchServiceImpl(citiesApiService, nearestLocationCache, timeZoneNormalizer);
  }
}
