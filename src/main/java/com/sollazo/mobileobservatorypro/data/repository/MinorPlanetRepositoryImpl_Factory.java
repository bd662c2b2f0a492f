/*
 * Dagger factory for MinorPlanetRepositoryImpl, whose single dependency is a
 * MinorPlanetDatabaseService obtained from the held provider.
 */
package com.sollazo.mobileobservatorypro.data.repository;

import com.sollazo.mobileobservatorypro.data.remote.api.MinorPlanetDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MinorPlanetRepositoryImpl_Factory implements Factory<MinorPlanetRepositoryImpl> {
  private final Provider<MinorPlanetDatabaseService> apiServiceProvider;

  private MinorPlanetRepositoryImpl_Factory(
      Provider<MinorPlanetDatabaseService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Resolves the service on every call and builds a new repository; this class caches nothing.
   */
  @Override
  public MinorPlanetRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * The private constructor makes this the only way to obtain the factory.
   */
  public static MinorPlanetRepositoryImpl_Factory create(
      Provider<MinorPlanetDatabaseService> apiServiceProvider) {
    return new MinorPlanetRepositoryImpl_Factory(apiServiceProvider);
  }

  public static MinorPlanetRepositoryImpl newInstance(MinorPlanetDatabaseService apiService) {
    return new MinorPlanetRepositoryImpl(apiService);
  }
}
