/*
 * Dependency-injection factory that builds a new DemTileCache on each get call from the Context
 * its stored provider returns then; create wraps that provider and newInstance builds a cache
 * directly.
 */
package com.sollazo.mobileobservatorypro.data.local.dem;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DemTileCache_Factory implements Factory<DemTileCache> {
  private final Provider<Context> contextProvider;

  private DemTileCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DemTileCache get() {
    return newInstance(contextProvider.get());
  }

  public static DemTileCache_Factory create(Provider<Context> contextProvider) {
    return new DemTileCache_Factory(contextProvider);
  }

  public static DemTileCache newInstance(Context context) {
    return new DemTileCache(context);
  }
}
