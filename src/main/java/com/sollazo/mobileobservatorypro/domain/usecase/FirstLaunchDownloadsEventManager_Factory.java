/*
 * Supplies FirstLaunchDownloadsEventManager, which needs no dependencies. create returns the one
 * factory from InstanceHolder, and get calls newInstance to build a new manager on each call.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import dagger.internal.Factory;

public final class FirstLaunchDownloadsEventManager_Factory implements Factory<FirstLaunchDownloadsEventManager> {
  @Override
  public FirstLaunchDownloadsEventManager get() {
    return newInstance();
  }

  public static FirstLaunchDownloadsEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirstLaunchDownloadsEventManager newInstance() {
    return new FirstLaunchDownloadsEventManager();
  }

  /**
   * Loaded on first access, so the shared factory is created lazily.
   */
  public static final class InstanceHolder {
    public static final FirstLaunchDownloadsEventManager_Factory INSTANCE = new FirstLaunchDownloadsEventManager_Factory();
  }
}
