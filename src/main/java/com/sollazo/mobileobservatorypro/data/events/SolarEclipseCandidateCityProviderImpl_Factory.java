/*
 * Dependency-injection factory for SolarEclipseCandidateCityProviderImpl: create wraps a
 * CitiesApiService provider, and each get call asks that provider for a service and passes it to
 * newInstance, which constructs a new city provider.
 */
package com.sollazo.mobileobservatorypro.data.events;

import com.sollazo.mobileobservatorypro.data.remote.api.CitiesApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarEclipseCandidateCityProviderImpl_Factory implements Factory<SolarEclipseCandidateCityProviderImpl> {
  private final Provider<CitiesApiService> citiesApiServiceProvider;

  private SolarEclipseCandidateCityProviderImpl_Factory(
      Provider<CitiesApiService> citiesApiServiceProvider) {
    this.citiesApiServiceProvider = citiesApiServiceProvider;
  }

  @Override
  public SolarEclipseCandidateCityProviderImpl get() {
    // The service is fetched again on every get call rather than held by the factory, so any
    // sharing of it depends on the supplied provider.
    return newInstance(citiesApiServiceProvider.get());
  }

  public static SolarEclipseCandidateCityProviderImpl_Factory create(
      Provider<CitiesApiService> citiesApiServiceProvider) {
    return new SolarEclipseCandidateCityProviderImpl_Factory(citiesApiServiceProvider);
  }

  public static SolarEclipseCandidateCityProviderImpl newInstance(
      CitiesApiService citiesApiService) {
    return new SolarEclipseCandidateCityProviderImpl(citiesApiService);
  }
}
