/*
 * Gives Dagger the Kotlin Main coroutine dispatcher through one lazily created factory. get()
 * returns Dispatchers.getMain(), while provideMainDispatcher() obtains the dispatcher from
 * DispatchersModule.INSTANCE instead.
 */
package com.sollazo.common.dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchersModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    CoroutineDispatcher provideMainDispatcher = Dispatchers.getMain();
    Preconditions.checkNotNullFromProvides(provideMainDispatcher);
    return provideMainDispatcher;
  }

  public static final class InstanceHolder {
    /**
     * Static nested holder: INSTANCE is built the first time create() touches it, and every later
     * call returns the same object.
     */
    private static final DispatchersModule_ProvideMainDispatcherFactory INSTANCE = new DispatchersModule_ProvideMainDispatcherFactory();
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static DispatchersModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideMainDispatcher());
  }
}
