/*
 * Dependency-injection factory that, on each get call, takes a DemTileReader from the stored
 * provider and constructs a new HorizonRaycastComputer around it; create wraps the provider and
 * newInstance builds one directly.
 */
package com.sollazo.mobileobservatorypro.data.local.dem;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HorizonRaycastComputer_Factory implements Factory<HorizonRaycastComputer> {
  private final Provider<DemTileReader> demTileReaderProvider;

  private HorizonRaycastComputer_Factory(Provider<DemTileReader> demTileReaderProvider) {
    this.demTileReaderProvider = demTileReaderProvider;
  }

  @Override
  public HorizonRaycastComputer get() {
    // The reader comes from the provider at call time, so whether computers share one reader
    // depends on that provider.
    return newInstance(demTileReaderProvider.get());
  }

  public static HorizonRaycastComputer_Factory create(
      Provider<DemTileReader> demTileReaderProvider) {
    return new HorizonRaycastComputer_Factory(demTileReaderProvider);
  }

  public static HorizonRaycastComputer newInstance(DemTileReader demTileReader) {
    return new HorizonRaycastComputer(demTileReader);
  }
}
