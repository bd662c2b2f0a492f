/*
 * Supplies SkyQualityMapViewModel instances to Dagger from three providers: the location
 * repository, the sky-quality location updater and a SkyQualityMapPremiumGate. create() builds the
 * factory, get() resolves the providers on each request and calls newInstance(), which invokes the
 * constructor.
 */
package com.sollazo.feature.location.presentation;

import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkyQualityMapViewModel_Factory implements Factory<SkyQualityMapViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider;

  /**
   * Typed to SkyQualityMapPremiumGate rather than a concrete gate, so the view model receives
   * whatever the component binds for that type.
   */
  private final Provider<SkyQualityMapPremiumGate> premiumGateProvider;

  private SkyQualityMapViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<SkyQualityMapPremiumGate> premiumGateProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.skyQualityLocationUpdaterProvider = skyQualityLocationUpdaterProvider;
    this.premiumGateProvider = premiumGateProvider;
  }

  @Override
  public SkyQualityMapViewModel get() {
    // Three provider lookups and one constructor call on every invocation, in the constructor's
    // parameter order; no view model is reused across calls, and a throwing provider stops
    // construction.
    return newInstance(locationRepositoryProvider.get(), skyQualityLocationUpdaterProvider.get(), premiumGateProvider.get());
  }

  public static SkyQualityMapViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SkyQualityLocationUpdater> skyQualityLocationUpdaterProvider,
      Provider<SkyQualityMapPremiumGate> premiumGateProvider) {
    return new SkyQualityMapViewModel_Factory(locationRepositoryProvider, skyQualityLocationUpdaterProvider, premiumGateProvider);
  }

  /**
   * Direct construction path used by get(), for callers that already hold all three dependencies.
   */
  public static SkyQualityMapViewModel newInstance(LocationRepository locationRepository,
      SkyQualityLocationUpdater skyQualityLocationUpdater, SkyQualityMapPremiumGate premiumGate) {
    return new SkyQualityMapViewModel(locationRepository, skyQualityLocationUpdater, premiumGate);
  }
}
