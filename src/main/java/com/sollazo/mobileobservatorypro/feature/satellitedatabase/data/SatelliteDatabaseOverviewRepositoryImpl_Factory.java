/*
 * Dagger factory for SatelliteDatabaseOverviewRepositoryImpl, which needs two data sources: a
 * general-properties source and a trackable-satellite source. get() pulls one instance from each
 * provider and passes them to newInstance in constructor order, so every call yields a new
 * repository.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatelliteDatabaseOverviewRepositoryImpl_Factory implements Factory<SatelliteDatabaseOverviewRepositoryImpl> {
  /**
   * Provides the general-properties source, which newInstance takes as its first constructor
   * argument.
   */
  private final Provider<SatelliteGeneralPropertiesDataSource> dataSourceProvider;

  /**
   * Provides the trackable source, which newInstance takes as its second constructor argument.
   */
  private final Provider<TrackableSatelliteDataSource> trackableDataSourceProvider;

  private SatelliteDatabaseOverviewRepositoryImpl_Factory(
      Provider<SatelliteGeneralPropertiesDataSource> dataSourceProvider,
      Provider<TrackableSatelliteDataSource> trackableDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.trackableDataSourceProvider = trackableDataSourceProvider;
  }

  @Override
  public SatelliteDatabaseOverviewRepositoryImpl get() {
    // The two providers are asked in argument order; each call gets fresh results from both.
    return newInstance(dataSourceProvider.get(), trackableDataSourceProvider.get());
  }

  public static SatelliteDatabaseOverviewRepositoryImpl_Factory create(
      Provider<SatelliteGeneralPropertiesDataSource> dataSourceProvider,
      Provider<TrackableSatelliteDataSource> trackableDataSourceProvider) {
    return new SatelliteDatabaseOverviewRepositoryImpl_Factory(dataSourceProvider, trackableDataSourceProvider);
  }

  /**
   * The argument order must match the repository constructor; both parameters are data-source
   * interfaces, so any implementation bound to them can be passed in.
   */
  public static SatelliteDatabaseOverviewRepositoryImpl newInstance(
      SatelliteGeneralPropertiesDataSource dataSource,
      TrackableSatelliteDataSource trackableDataSource) {
    return new SatelliteDatabaseOverviewRepositoryImpl(dataSource, trackableDataSource);
  }
}
