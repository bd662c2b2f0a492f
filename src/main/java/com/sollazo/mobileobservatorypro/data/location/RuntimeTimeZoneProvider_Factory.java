/*
 * Dagger factory for RuntimeTimeZoneProvider. It takes no dependencies, so create always returns
 * one shared factory object.
 */
package com.sollazo.mobileobservatorypro.data.location;

import dagger.internal.Factory;

public final class RuntimeTimeZoneProvider_Factory implements Factory<RuntimeTimeZoneProvider> {
  @Override
  public RuntimeTimeZoneProvider get() {
    return newInstance();
  }

  public static RuntimeTimeZoneProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call, including each get, constructs a separate provider; nothing is cached except the
   * factory itself.
   */
  public static RuntimeTimeZoneProvider newInstance() {
    return new RuntimeTimeZoneProvider();
  }

  public static final class InstanceHolder {
    public static final RuntimeTimeZoneProvider_Factory INSTANCE = new RuntimeTimeZoneProvider_Factory();
  }
}
