/*
 * Dagger factory for MinorPlanetDatabaseUtils: create stores a Context provider without reading
 * it, and each get() fetches a Context from it and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.sollazo.mobileobservatorypro.domain.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MinorPlanetDatabaseUtils_Factory implements Factory<MinorPlanetDatabaseUtils> {
  private final Provider<Context> contextProvider;

  private MinorPlanetDatabaseUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MinorPlanetDatabaseUtils get() {
    return newInstance(contextProvider.get());
  }

  public static MinorPlanetDatabaseUtils_Factory create(Provider<Context> contextProvider) {
    return new MinorPlanetDatabaseUtils_Factory(contextProvider);
  }

  public static MinorPlanetDatabaseUtils newInstance(Context context) {
    return new MinorPlanetDatabaseUtils(context);
  }
}
