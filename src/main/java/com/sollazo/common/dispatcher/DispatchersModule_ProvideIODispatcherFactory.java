/*
 * Hands Kotlin's IO coroutine dispatcher to Dagger from a single factory instance. get() takes it
 * from Dispatchers.getIO(), whereas provideIODispatcher() routes through
 * DispatchersModule.INSTANCE.
 */
package com.sollazo.common.dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatchersModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public final CoroutineDispatcher get() {
    CoroutineDispatcher provideIODispatcher = Dispatchers.getIO();
    // Dagger's check throws NullPointerException on a null value, so a null never reaches an
    // injection site; otherwise the dispatcher is returned unchanged.
    Preconditions.checkNotNullFromProvides(provideIODispatcher);
    return provideIODispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvideIODispatcherFactory INSTANCE = new DispatchersModule_ProvideIODispatcherFactory();
  }

  /** What Dagger's generated root calls for this binding (Dagger's own factory shape). */
  public static DispatchersModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideIODispatcher());
  }
}
