/*
 * Dagger factory for SolarSystem3DCameraSessionManager, which takes no dependencies: create
 * returns one shared factory held in InstanceHolder, and get builds a fresh manager on each call.
 */
package com.sollazo.feature.solarsystem3d.presentation;

import dagger.internal.Factory;

public final class SolarSystem3DCameraSessionManager_Factory implements Factory<SolarSystem3DCameraSessionManager> {
  @Override
  public SolarSystem3DCameraSessionManager get() {
    return newInstance();
  }

  public static SolarSystem3DCameraSessionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolarSystem3DCameraSessionManager newInstance() {
    return new SolarSystem3DCameraSessionManager();
  }

  /**
   * The JVM initializes this nested holder class on the first use of INSTANCE.
   */
  public static final class InstanceHolder {
    public static final SolarSystem3DCameraSessionManager_Factory INSTANCE = new SolarSystem3DCameraSessionManager_Factory();
  }
}
