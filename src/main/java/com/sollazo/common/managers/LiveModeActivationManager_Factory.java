/*
 * Dagger factory for LiveModeActivationManager: create returns the single shared factory held in
 * InstanceHolder. Each get call goes through newInstance, so every request builds a new manager
 * with no arguments.
 */
package com.sollazo.common.managers;

import dagger.internal.Factory;

public final class LiveModeActivationManager_Factory implements Factory<LiveModeActivationManager> {
  public static LiveModeActivationManager_Factory create() {
    return LiveModeActivationManager_Factory.InstanceHolder.INSTANCE;
  }

  public static LiveModeActivationManager newInstance() {
    return new LiveModeActivationManager();
  }

  @Override
  public LiveModeActivationManager get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final LiveModeActivationManager_Factory INSTANCE = new LiveModeActivationManager_Factory();
  }
}
