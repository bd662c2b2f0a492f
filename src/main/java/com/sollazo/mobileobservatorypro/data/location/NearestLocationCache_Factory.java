/*
 * Dagger factory for NearestLocationCache. The cache needs no dependencies, so one shared factory
 * object serves every create call.
 */
package com.sollazo.mobileobservatorypro.data.location;

import dagger.internal.Factory;

public final class NearestLocationCache_Factory implements Factory<NearestLocationCache> {
  @Override
  public NearestLocationCache get() {
    return newInstance();
  }

  public static NearestLocationCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NearestLocationCache newInstance() {
    return new NearestLocationCache();
  }

  /**
   * Holder idiom: INSTANCE is built only when this holder class is first used, not when the outer
   * factory class loads.
   */
  public static final class InstanceHolder {
    public static final NearestLocationCache_Factory INSTANCE = new NearestLocationCache_Factory();
  }
}
