/*
 * Dagger factory for MinimalNavigationManager, which needs no dependencies. create() hands back
 * the one shared factory held in InstanceHolder, while each get() or newInstance() call builds a
 * fresh manager.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import dagger.internal.Factory;

public final class MinimalNavigationManager_Factory implements Factory<MinimalNavigationManager> {
  @Override
  public MinimalNavigationManager get() {
    return newInstance();
  }

  public static MinimalNavigationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinimalNavigationManager newInstance() {
    return new MinimalNavigationManager();
  }

  public static final class InstanceHolder {
    public static final MinimalNavigationManager_Factory INSTANCE = new MinimalNavigationManager_Factory();
  }
}
