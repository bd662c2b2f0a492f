/*
 * Dagger factory for CelestialObjectRepositoryImpl that keeps the CoroutineDispatcher provider
 * passed to create. Each get call asks that provider for a dispatcher at that moment and builds a
 * new repository through newInstance, so nothing is cached here. newInstance also lets callers
 * pass a dispatcher directly.
 */
package com.sollazo.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CelestialObjectRepositoryImpl_Factory implements Factory<CelestialObjectRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private CelestialObjectRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CelestialObjectRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static CelestialObjectRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CelestialObjectRepositoryImpl_Factory(ioDispatcherProvider);
  }

  public static CelestialObjectRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new CelestialObjectRepositoryImpl(ioDispatcher);
  }
}
