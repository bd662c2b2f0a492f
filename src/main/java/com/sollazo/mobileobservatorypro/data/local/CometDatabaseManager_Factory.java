/*
 * Dependency-injection factory for CometDatabaseManager: create stores providers for a Context and
 * a MinorPlanetDatabaseManager, and each get call pulls one of each and constructs a new manager
 * through newInstance.
 */
package com.sollazo.mobileobservatorypro.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CometDatabaseManager_Factory implements Factory<CometDatabaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider;

  private CometDatabaseManager_Factory(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.minorPlanetDatabaseManagerProvider = minorPlanetDatabaseManagerProvider;
  }

  @Override
  public CometDatabaseManager get() {
    // Both dependencies are requested on every call, the Context first, so whether managers share
    // one MinorPlanetDatabaseManager depends on how its provider supplies it.
    return newInstance(contextProvider.get(), minorPlanetDatabaseManagerProvider.get());
  }

  public static CometDatabaseManager_Factory create(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> minorPlanetDatabaseManagerProvider) {
    return new CometDatabaseManager_Factory(contextProvider, minorPlanetDatabaseManagerProvider);
  }

  public static CometDatabaseManager newInstance(Context context,
      MinorPlanetDatabaseManager minorPlanetDatabaseManager) {
    return new CometDatabaseManager(context, minorPlanetDatabaseManager);
  }
}
