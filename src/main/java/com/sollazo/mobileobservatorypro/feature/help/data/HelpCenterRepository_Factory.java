/*
 * Builds HelpCenterRepository objects for Dagger from a Context provider and a CoroutineDispatcher
 * provider. get resolves both and passes them, context first, to newInstance, which calls the
 * constructor.
 */
package com.sollazo.mobileobservatorypro.feature.help.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HelpCenterRepository_Factory implements Factory<HelpCenterRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private HelpCenterRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public HelpCenterRepository get() {
    // Both providers are queried on every call and a fresh repository is returned, so the factory
    // caches nothing itself.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get());
  }

  public static HelpCenterRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new HelpCenterRepository_Factory(contextProvider, defaultDispatcherProvider);
  }

  /**
   * Static route for callers that already hold a Context and a dispatcher and need no providers.
   */
  public static HelpCenterRepository newInstance(Context context,
      CoroutineDispatcher defaultDispatcher) {
    return new HelpCenterRepository(context, defaultDispatcher);
  }
}
