/*
 * Builds DynamicIconProvider objects for dependency injection. The factory keeps one Provider for
 * each constructor argument, and get() resolves those providers at call time. The static
 * newInstance lets a caller pass ready objects instead of providers, and create() is the only way
 * to obtain the factory because its constructor is private.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.data;

import android.content.Context;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicIconProvider_Factory implements Factory<DynamicIconProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private DynamicIconProvider_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
  }

  /**
   * Every call pulls a fresh value from both providers and builds a new DynamicIconProvider, so
   * whether the Context or JDPositionManager is shared depends only on how those providers are
   * bound. The arguments go in constructor order: context, then position manager.
   */
  @Override
  public DynamicIconProvider get() {
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get());
  }

  public static DynamicIconProvider_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider) {
    return new DynamicIconProvider_Factory(contextProvider, jdPositionManagerProvider);
  }

  public static DynamicIconProvider newInstance(Context context,
      JDPositionManager jdPositionManager) {
    return new DynamicIconProvider(context, jdPositionManager);
  }
}
