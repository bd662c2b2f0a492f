/*
 * Supplies WifiConnectionManager objects to Dagger; each get builds a fresh manager with the
 * no-argument constructor, and nothing is cached.
 */
package com.sollazo.feature.telescope.data.wifi;

import dagger.internal.Factory;

public final class WifiConnectionManager_Factory implements Factory<WifiConnectionManager> {
  @Override
  public WifiConnectionManager get() {
    return newInstance();
  }

  public static WifiConnectionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WifiConnectionManager newInstance() {
    return new WifiConnectionManager();
  }

  /**
   * Holds the one shared factory, created the first time create reads it.
   */
  public static final class InstanceHolder {
    public static final WifiConnectionManager_Factory INSTANCE = new WifiConnectionManager_Factory();
  }
}
