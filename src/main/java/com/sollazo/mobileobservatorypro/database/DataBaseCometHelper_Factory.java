/*
 * Dagger factory for DataBaseCometHelper. create stores providers for a Context and a
 * CometDatabaseManager. Each get call asks both providers, context first, and hands the values to
 * newInstance, which calls the injectable constructor directly. Every get builds a new helper,
 * separate from the static instance that DataBaseCometHelper.getInstance caches, and get never
 * sets that field.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;

import com.sollazo.mobileobservatorypro.data.local.CometDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataBaseCometHelper_Factory implements Factory<DataBaseCometHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CometDatabaseManager> cometDatabaseManagerProvider;

  private DataBaseCometHelper_Factory(Provider<Context> contextProvider,
      Provider<CometDatabaseManager> cometDatabaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.cometDatabaseManagerProvider = cometDatabaseManagerProvider;
  }

  @Override
  public DataBaseCometHelper get() {
    return newInstance(contextProvider.get(), cometDatabaseManagerProvider.get());
  }

  public static DataBaseCometHelper_Factory create(Provider<Context> contextProvider,
      Provider<CometDatabaseManager> cometDatabaseManagerProvider) {
    return new DataBaseCometHelper_Factory(contextProvider, cometDatabaseManagerProvider);
  }

  public static DataBaseCometHelper newInstance(Context context,
      CometDatabaseManager cometDatabaseManager) {
    return new DataBaseCometHelper(context, cometDatabaseManager);
  }
}
