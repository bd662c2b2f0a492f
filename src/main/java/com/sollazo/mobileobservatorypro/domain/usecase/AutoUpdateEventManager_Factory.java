/*
 * Supplies AutoUpdateEventManager, which needs no dependencies. create always returns the one
 * factory held by InstanceHolder, while get builds a new manager on each call.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import dagger.internal.Factory;

public final class AutoUpdateEventManager_Factory implements Factory<AutoUpdateEventManager> {
  @Override
  public AutoUpdateEventManager get() {
    return newInstance();
  }

  public static AutoUpdateEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoUpdateEventManager newInstance() {
    return new AutoUpdateEventManager();
  }

  /**
   * The holder class defers creating the factory until create first touches it.
   */
  public static final class InstanceHolder {
    public static final AutoUpdateEventManager_Factory INSTANCE = new AutoUpdateEventManager_Factory();
  }
}
