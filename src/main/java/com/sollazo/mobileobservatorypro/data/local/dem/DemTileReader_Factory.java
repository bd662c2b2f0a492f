/*
 * Dependency-injection factory that builds a new DemTileReader with no arguments on each get call;
 * create returns one shared factory held in InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.data.local.dem;

import dagger.internal.Factory;

public final class DemTileReader_Factory implements Factory<DemTileReader> {
  @Override
  public DemTileReader get() {
    return newInstance();
  }

  public static DemTileReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemTileReader newInstance() {
    return new DemTileReader();
  }

  public static final class InstanceHolder {
    public static final DemTileReader_Factory INSTANCE = new DemTileReader_Factory();
  }
}
