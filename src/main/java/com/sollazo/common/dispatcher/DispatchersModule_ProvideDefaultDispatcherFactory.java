/*
 * Provides Kotlin's Default coroutine dispatcher to Dagger through one shared factory object.
 * get() reads Dispatchers.getDefault() directly, while the static provideDefaultDispatcher() asks
 * DispatchersModule.INSTANCE; both paths reject null through checkNotNullFromProvides.
 */
package com.sollazo.common.dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchersModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    CoroutineDispatcher provideDefaultDispatcher = Dispatchers.getDefault();
    Preconditions.checkNotNullFromProvides(provideDefaultDispatcher);
    return provideDefaultDispatcher;
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized on first access to INSTANCE, so the JVM creates exactly one
     * factory, lazily and thread-safely.
     */
    private static final DispatchersModule_ProvideDefaultDispatcherFactory INSTANCE = new DispatchersModule_ProvideDefaultDispatcherFactory();
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static DispatchersModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideDefaultDispatcher());
  }
}
