/*
 * Builds AppInitializationRepositoryImpl instances for Dagger from a Context provider. create
 * wraps the provider in a factory, whose get pulls a Context on every call and hands it to
 * newInstance. newInstance constructs the repository directly, so each get yields a new
 * repository.
 */
package com.sollazo.mobileobservatorypro.feature.splash.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppInitializationRepositoryImpl_Factory implements Factory<AppInitializationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private AppInitializationRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInitializationRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AppInitializationRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new AppInitializationRepositoryImpl_Factory(contextProvider);
  }

  public static AppInitializationRepositoryImpl newInstance(Context context) {
    return new AppInitializationRepositoryImpl(context);
  }
}
