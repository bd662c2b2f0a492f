/*
 * Dagger factory for DataBaseMeteorShowerHelper. create keeps providers for a Context and a
 * MeteorShowerDatabaseManager, and get reads both and passes them to newInstance, which calls the
 * injectable constructor. A new helper comes out on every get call, and none of them is stored in
 * the helper's static instance field.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.MeteorShowerDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataBaseMeteorShowerHelper_Factory implements Factory<DataBaseMeteorShowerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<MeteorShowerDatabaseManager> meteorShowerDatabaseManagerProvider;

  private DataBaseMeteorShowerHelper_Factory(Provider<Context> contextProvider,
      Provider<MeteorShowerDatabaseManager> meteorShowerDatabaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.meteorShowerDatabaseManagerProvider = meteorShowerDatabaseManagerProvider;
  }

  @Override
  public DataBaseMeteorShowerHelper get() {
    // The context provider is read first, then the manager provider; the helper's constructor
    // keeps only the manager.
    return newInstance(contextProvider.get(), meteorShowerDatabaseManagerProvider.get());
  }

  public static DataBaseMeteorShowerHelper_Factory create(Provider<Context> contextProvider,
      Provider<MeteorShowerDatabaseManager> meteorShowerDatabaseManagerProvider) {
    return new DataBaseMeteorShowerHelper_Factory(contextProvider, meteorShowerDatabaseManagerProvider);
  }

  public static DataBaseMeteorShowerHelper newInstance(Context context,
      MeteorShowerDatabaseManager meteorShowerDatabaseManager) {
    return new DataBaseMeteorShowerHelper(context, meteorShowerDatabaseManager);
  }
}
