/*
 * Dagger factory for CameraStateManager that needs no inputs: each get or newInstance call builds
 * a fresh manager.
 */
package com.sollazo.feature.skyview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraStateManager_Factory implements Factory<CameraStateManager> {
  @Override
  public CameraStateManager get() {
    return newInstance();
  }

  public static CameraStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraStateManager newInstance() {
    return new CameraStateManager();
  }

  public static final class InstanceHolder {
    /**
     * Class holder initialisation makes this the one shared factory, built on the first create
     * call.
     */
    public static final CameraStateManager_Factory INSTANCE = new CameraStateManager_Factory();
  }
}
