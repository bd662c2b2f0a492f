/*
 * Dependency-injection factory that, on each get call, takes a Context from the stored provider
 * and constructs a new FaintStarDatabaseManager with it; create builds the factory and newInstance
 * allows direct construction.
 */
package com.sollazo.mobileobservatorypro.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FaintStarDatabaseManager_Factory implements Factory<FaintStarDatabaseManager> {
  private final Provider<Context> contextProvider;

  private FaintStarDatabaseManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaintStarDatabaseManager get() {
    return newInstance(contextProvider.get());
  }

  public static FaintStarDatabaseManager_Factory create(Provider<Context> contextProvider) {
    return new FaintStarDatabaseManager_Factory(contextProvider);
  }

  public static FaintStarDatabaseManager newInstance(Context context) {
    return new FaintStarDatabaseManager(context);
  }
}
