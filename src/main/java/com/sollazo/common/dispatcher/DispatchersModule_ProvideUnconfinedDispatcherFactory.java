/*
 * Provides Kotlin's Unconfined coroutine dispatcher to Dagger from one shared factory. get() reads
 * Dispatchers.getUnconfined(), while provideUnconfinedDispatcher() goes through
 * DispatchersModule.INSTANCE.
 */
package com.sollazo.common.dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchersModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    // Unconfined starts a coroutine in the caller's thread and resumes it in whichever thread
    // completes the suspension, so injected code must not assume a particular thread.
    CoroutineDispatcher provideUnconfinedDispatcher = Dispatchers.getUnconfined();
    Preconditions.checkNotNullFromProvides(provideUnconfinedDispatcher);
    return provideUnconfinedDispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvideUnconfinedDispatcherFactory INSTANCE = new DispatchersModule_ProvideUnconfinedDispatcherFactory();
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static DispatchersModule_ProvideUnconfinedDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideUnconfinedDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideUnconfinedDispatcher());
  }
}
