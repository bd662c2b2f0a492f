/*
 * Builds SearchRepositoryImpl objects for Dagger from three providers: an Android Context, a
 * JDPositionManager and a CoroutineDispatcher stored as the IO dispatcher. Callers obtain the
 * factory through create(), and each get() resolves the three providers and hands their values to
 * newInstance(), which calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository;

import android.content.Context;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private so that create() is the only way to build the factory; the providers are stored
   * unresolved, so nothing is created until get() runs.
   */
  private SearchRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Calls each provider on every get(), in the order context, position manager, dispatcher, so
    // whether instances are shared is decided by those providers, not here.
    return newInstance(contextProvider.get(), jdPositionManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchRepositoryImpl_Factory(contextProvider, jdPositionManagerProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the repository directly, bypassing
   * the providers.
   */
  public static SearchRepositoryImpl newInstance(Context context,
      JDPositionManager jdPositionManager, CoroutineDispatcher ioDispatcher) {
    return new SearchRepositoryImpl(context, jdPositionManager, ioDispatcher);
  }
}
