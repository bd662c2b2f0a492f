/*
 * Dependency-injection factory for MeteorShowerDatabaseManager: create stores providers for a
 * Context and a MinorPlanetDatabaseManager, and each get call takes one of each and builds a new
 * manager through newInstance.
 */
package com.sollazo.mobileobservatorypro.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MeteorShowerDatabaseManager_Factory implements Factory<MeteorShowerDatabaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider;

  private MeteorShowerDatabaseManager_Factory(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.minorPlanetDatabaseManagerProvider = minorPlanetDatabaseManagerProvider;
  }

  @Override
  public MeteorShowerDatabaseManager get() {
    // Each call resolves both providers again, the Context before the MinorPlanetDatabaseManager,
    // and returns a fresh manager; the factory itself caches nothing.
    return newInstance(contextProvider.get(), minorPlanetDatabaseManagerProvider.get());
  }

  public static MeteorShowerDatabaseManager_Factory create(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider) {
    // The constructor is private, so this is the only way to obtain a factory.
    return new MeteorShowerDatabaseManager_Factory(contextProvider, minorPlanetDatabaseManagerProvider);
  }

  public static MeteorShowerDatabaseManager newInstance(Context context,
      MinorPlanetDatabaseManager minorPlanetDatabaseManager) {
    return new MeteorShowerDatabaseManager(context, minorPlanetDatabaseManager);
  }
}
