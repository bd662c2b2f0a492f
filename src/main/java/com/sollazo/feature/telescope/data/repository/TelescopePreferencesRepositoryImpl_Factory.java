/*
 * Produces TelescopePreferencesRepositoryImpl instances for dependency injection by reading a
 * Context from its provider on each get and handing it to newInstance.
 */
package com.sollazo.feature.telescope.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for TelescopePreferencesRepositoryImpl.
 */
public final class TelescopePreferencesRepositoryImpl_Factory implements Factory<TelescopePreferencesRepositoryImpl> {
  /**
   * Not read until get, so the context is resolved per repository rather than when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  private TelescopePreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelescopePreferencesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory.
   */
  public static TelescopePreferencesRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new TelescopePreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static TelescopePreferencesRepositoryImpl newInstance(Context context) {
    return new TelescopePreferencesRepositoryImpl(context);
  }
}
