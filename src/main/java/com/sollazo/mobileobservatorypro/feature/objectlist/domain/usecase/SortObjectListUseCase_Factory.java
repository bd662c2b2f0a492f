/*
 * Provides SortObjectListUseCase objects; with no constructor arguments there is nothing to store,
 * so create() always returns one shared factory.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import dagger.internal.Factory;

public final class SortObjectListUseCase_Factory implements Factory<SortObjectListUseCase> {
  @Override
  public SortObjectListUseCase get() {
    return newInstance();
  }

  public static SortObjectListUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortObjectListUseCase newInstance() {
    return new SortObjectListUseCase();
  }

  /**
   * The singleton is built when this nested class is first initialized, which happens on the first
   * create() call rather than when the outer class loads.
   */
  public static final class InstanceHolder {
    public static final SortObjectListUseCase_Factory INSTANCE = new SortObjectListUseCase_Factory();
  }
}
