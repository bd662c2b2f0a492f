/*
 * Dagger factory that builds ArtificialSatelliteGeneralPropertiesDataSource instances from an
 * ArtificialSatellitePropertiesManager supplied through a provider. create only stores the
 * provider, and each get() asks the provider for a manager and hands it to newInstance, so every
 * get() constructs a new data source.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data;

import com.sollazo.database.manager.ArtificialSatellitePropertiesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtificialSatelliteGeneralPropertiesDataSource_Factory implements Factory<ArtificialSatelliteGeneralPropertiesDataSource> {
  private final Provider<ArtificialSatellitePropertiesManager> propertiesManagerProvider;

  private ArtificialSatelliteGeneralPropertiesDataSource_Factory(
      Provider<ArtificialSatellitePropertiesManager> propertiesManagerProvider) {
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public ArtificialSatelliteGeneralPropertiesDataSource get() {
    // The manager is requested here, at call time, not when the factory is created.
    return newInstance(propertiesManagerProvider.get());
  }

  public static ArtificialSatelliteGeneralPropertiesDataSource_Factory create(
      Provider<ArtificialSatellitePropertiesManager> propertiesManagerProvider) {
    return new ArtificialSatelliteGeneralPropertiesDataSource_Factory(propertiesManagerProvider);
  }

  /**
   * Builds directly from a manager already at hand, with no provider involved.
   */
  public static ArtificialSatelliteGeneralPropertiesDataSource newInstance(
      ArtificialSatellitePropertiesManager propertiesManager) {
    return new ArtificialSatelliteGeneralPropertiesDataSource(propertiesManager);
  }
}
