/*
 * Builds DefaultSkyQualityLocationUpdater objects from a sky quality lookup service, a writer for
 * resolved sky quality preferences, and the LocationRepository from the feature.location package.
 * create stores the three providers, get resolves them on each call, and newInstance forwards them
 * to the constructor.
 */
package com.sollazo.mobileobservatorypro.data.service;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DefaultSkyQualityLocationUpdater_Factory implements Factory<DefaultSkyQualityLocationUpdater> {
  private final Provider<SkyQualityLookupService> lookupServiceProvider;

  private final Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Only create calls this constructor. The providers are stored untouched, so their scoping alone
   * decides whether separate updaters share a lookup service or a writer.
   */
  private DefaultSkyQualityLocationUpdater_Factory(
      Provider<SkyQualityLookupService> lookupServiceProvider,
      Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.lookupServiceProvider = lookupServiceProvider;
    this.resolvedPreferenceWriterProvider = resolvedPreferenceWriterProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public DefaultSkyQualityLocationUpdater get() {
    // The lookup service is resolved first, then the writer, then the repository; an exception
    // from one leaves the later providers uncalled and no updater is built.
    return newInstance(lookupServiceProvider.get(), resolvedPreferenceWriterProvider.get(), locationRepositoryProvider.get());
  }

  public static DefaultSkyQualityLocationUpdater_Factory create(
      Provider<SkyQualityLookupService> lookupServiceProvider,
      Provider<SkyQualityResolvedPreferenceWriter> resolvedPreferenceWriterProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new DefaultSkyQualityLocationUpdater_Factory(lookupServiceProvider, resolvedPreferenceWriterProvider, locationRepositoryProvider);
  }

  public static DefaultSkyQualityLocationUpdater newInstance(SkyQualityLookupService lookupService,
      SkyQualityResolvedPreferenceWriter resolvedPreferenceWriter,
      LocationRepository locationRepository) {
    return new DefaultSkyQualityLocationUpdater(lookupService, resolvedPreferenceWriter, locationRepository);
  }
}
