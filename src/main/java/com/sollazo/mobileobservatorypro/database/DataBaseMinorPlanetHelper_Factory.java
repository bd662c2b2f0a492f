/*
 * Dagger factory for DataBaseMinorPlanetHelper. create keeps providers for a Context and a
 * MinorPlanetDatabaseManager, and get reads both and hands them to newInstance, which calls the
 * injected constructor. Each call makes a new helper, and none of them is stored in the static
 * instance field that getInstance maintains.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataBaseMinorPlanetHelper_Factory implements Factory<DataBaseMinorPlanetHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MinorPlanetDatabaseManager> databaseManagerProvider;

  private DataBaseMinorPlanetHelper_Factory(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DataBaseMinorPlanetHelper get() {
    return newInstance(contextProvider.get(), databaseManagerProvider.get());
  }

  public static DataBaseMinorPlanetHelper_Factory create(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider) {
    return new DataBaseMinorPlanetHelper_Factory(contextProvider, databaseManagerProvider);
  }

  public static DataBaseMinorPlanetHelper newInstance(Context context,
      MinorPlanetDatabaseManager databaseManager) {
    return new DataBaseMinorPlanetHelper(context, databaseManager);
  }
}
