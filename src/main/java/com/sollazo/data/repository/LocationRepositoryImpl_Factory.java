/*
 * Dagger factory for LocationRepositoryImpl that keeps the CoroutineDispatcher provider passed to
 * create. Each get call fetches a dispatcher from that provider and builds a new repository
 * through newInstance, so no instance is cached here.
 */
package com.sollazo.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LocationRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LocationRepositoryImpl_Factory(ioDispatcherProvider);
  }

  public static LocationRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new LocationRepositoryImpl(ioDispatcher);
  }
}
