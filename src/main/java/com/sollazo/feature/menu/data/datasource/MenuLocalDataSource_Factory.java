/*
 * Dagger factory that builds MenuLocalDataSource from a Context and a Gson. create only stores the
 * two providers. Each get call asks both providers for a value and passes them to newInstance, so
 * every call yields a new data source.
 */
package com.sollazo.feature.menu.data.datasource;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuLocalDataSource_Factory implements Factory<MenuLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private MenuLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MenuLocalDataSource get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static MenuLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MenuLocalDataSource_Factory(contextProvider, gsonProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both values.
   */
  public static MenuLocalDataSource newInstance(Context context, Gson gson) {
    return new MenuLocalDataSource(context, gson);
  }
}
