/*
 * Dagger factory for ArtificialSatellitePropertiesManager that keeps the Context provider passed
 * to create. Each get call fetches a Context from that provider and builds a new manager through
 * newInstance, so no instance is cached here.
 */
package com.sollazo.database.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtificialSatellitePropertiesManager_Factory implements Factory<ArtificialSatellitePropertiesManager> {
  private final Provider<Context> contextProvider;

  private ArtificialSatellitePropertiesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtificialSatellitePropertiesManager get() {
    return newInstance(contextProvider.get());
  }

  public static ArtificialSatellitePropertiesManager_Factory create(
      Provider<Context> contextProvider) {
    return new ArtificialSatellitePropertiesManager_Factory(contextProvider);
  }

  public static ArtificialSatellitePropertiesManager newInstance(Context context) {
    return new ArtificialSatellitePropertiesManager(context);
  }
}
