/*
 * Dagger factory for SolarSystem3DCenteringManager: create returns the single shared factory held
 * in InstanceHolder. Each get call goes through newInstance, so every request builds a new manager
 * with no constructor arguments.
 */
package com.sollazo.common.managers;

import dagger.internal.Factory;

public final class SolarSystem3DCenteringManager_Factory implements Factory<SolarSystem3DCenteringManager> {
  public static SolarSystem3DCenteringManager_Factory create() {
    return SolarSystem3DCenteringManager_Factory.InstanceHolder.INSTANCE;
  }

  public static SolarSystem3DCenteringManager newInstance() {
    return new SolarSystem3DCenteringManager();
  }

  @Override
  public SolarSystem3DCenteringManager get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final SolarSystem3DCenteringManager_Factory INSTANCE = new SolarSystem3DCenteringManager_Factory();
  }
}
