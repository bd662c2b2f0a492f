/*
 * Dagger factory for SolarSystemDatabaseOverviewRepositoryImpl, taking a
 * SolarSystemPhysicalParametersDataSource provider and a Context provider. create keeps both
 * providers. Each get call asks each provider for a value and passes them to newInstance, which
 * constructs a new repository, so repeated get calls yield separate repository objects.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolarSystemDatabaseOverviewRepositoryImpl_Factory implements Factory<SolarSystemDatabaseOverviewRepositoryImpl> {
  private final Provider<SolarSystemPhysicalParametersDataSource> physicalParametersDataSourceProvider;

  private final Provider<Context> contextProvider;

  private SolarSystemDatabaseOverviewRepositoryImpl_Factory(
      Provider<SolarSystemPhysicalParametersDataSource> physicalParametersDataSourceProvider,
      Provider<Context> contextProvider) {
    this.physicalParametersDataSourceProvider = physicalParametersDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SolarSystemDatabaseOverviewRepositoryImpl get() {
    // The data source comes before the context here, the reverse of the order in the data source
    // factory. Swapping the arguments fails to compile, because the types differ.
    return newInstance(physicalParametersDataSourceProvider.get(), contextProvider.get());
  }

  public static SolarSystemDatabaseOverviewRepositoryImpl_Factory create(
      Provider<SolarSystemPhysicalParametersDataSource> physicalParametersDataSourceProvider,
      Provider<Context> contextProvider) {
    return new SolarSystemDatabaseOverviewRepositoryImpl_Factory(physicalParametersDataSourceProvider, contextProvider);
  }

  public static SolarSystemDatabaseOverviewRepositoryImpl newInstance(
      SolarSystemPhysicalParametersDataSource physicalParametersDataSource, Context context) {
    return new SolarSystemDatabaseOverviewRepositoryImpl(physicalParametersDataSource, context);
  }
}
