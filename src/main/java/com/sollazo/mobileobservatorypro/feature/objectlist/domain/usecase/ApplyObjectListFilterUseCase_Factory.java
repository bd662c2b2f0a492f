/*
 * Supplies ApplyObjectListFilterUseCase instances, which need no dependencies, so the factory
 * keeps no state and one shared factory object serves every caller.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase;

import dagger.internal.Factory;

public final class ApplyObjectListFilterUseCase_Factory implements Factory<ApplyObjectListFilterUseCase> {
  @Override
  public ApplyObjectListFilterUseCase get() {
    return newInstance();
  }

  public static ApplyObjectListFilterUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplyObjectListFilterUseCase newInstance() {
    return new ApplyObjectListFilterUseCase();
  }

  /**
   * The holder class is initialized only on the first create() call, and Java class initialization
   * makes that single INSTANCE visible to all threads without extra locking.
   */
  public static final class InstanceHolder {
    public static final ApplyObjectListFilterUseCase_Factory INSTANCE = new ApplyObjectListFilterUseCase_Factory();
  }
}
