/*
 * Dagger factory for SceneShareService, which takes no dependencies, so the factory itself is one
 * shared object held in InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share;

import dagger.internal.Factory;

public final class SceneShareService_Factory implements Factory<SceneShareService> {
  @Override
  public SceneShareService get() {
    return newInstance();
  }

  public static SceneShareService_Factory create() {
    // Returns the same factory every time, but get still builds a new service on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SceneShareService newInstance() {
    return new SceneShareService();
  }

  public static final class InstanceHolder {
    public static final SceneShareService_Factory INSTANCE = new SceneShareService_Factory();
  }
}
