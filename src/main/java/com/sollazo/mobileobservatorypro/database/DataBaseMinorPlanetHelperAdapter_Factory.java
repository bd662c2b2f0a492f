/*
 * Dagger factory for DataBaseMinorPlanetHelperAdapter. create keeps a Context provider and a
 * MinorPlanetDatabaseManager provider. Each get call reads both, context first, and passes them to
 * newInstance, which invokes the two-argument constructor. Nothing is cached here, so each get
 * yields a new object.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataBaseMinorPlanetHelperAdapter_Factory implements Factory<DataBaseMinorPlanetHelperAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<MinorPlanetDatabaseManager> databaseManagerProvider;

  private DataBaseMinorPlanetHelperAdapter_Factory(Provider<Context> contextProvider,
      Provider<MinorPlanetDatabaseManager> databaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DataBaseMinorPlanetHelperAdapter get() {
    // Both providers are queried on every call, so their own scoping decides whether the context
    // and manager are shared.
    return newInstance(contextProvider.get(), databaseManagerProvider.get());
  }

  public static DataBaseMinorPlanetHelperAdapter_Factory create(
      Provider<Context> contextProvider, Provider<MinorPlanetDatabaseManager> databaseManagerProvider) {
    return new DataBaseMinorPlanetHelperAdapter_Factory(contextProvider, databaseManagerProvider);
  }

  public static DataBaseMinorPlanetHelperAdapter newInstance(Context context,
      MinorPlanetDatabaseManager databaseManager) {
    return new DataBaseMinorPlanetHelperAdapter(context, databaseManager);
  }
}
