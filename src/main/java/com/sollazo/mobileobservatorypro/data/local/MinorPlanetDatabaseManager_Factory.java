/*
 * Dependency-injection factory that constructs a new MinorPlanetDatabaseManager from the stored
 * provider's current Context on each get call; create builds the factory and newInstance allows
 * direct construction.
 */
package com.sollazo.mobileobservatorypro.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MinorPlanetDatabaseManager_Factory implements Factory<MinorPlanetDatabaseManager> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so factories come only from create.
   */
  private MinorPlanetDatabaseManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorPlanetDatabaseManager get() {
    return newInstance(contextProvider.get());
  }

  public static MinorPlanetDatabaseManager_Factory create(Provider<Context> contextProvider) {
    return new MinorPlanetDatabaseManager_Factory(contextProvider);
  }

  public static MinorPlanetDatabaseManager newInstance(Context context) {
    return new MinorPlanetDatabaseManager(context);
  }
}
