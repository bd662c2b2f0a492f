/*
 * Creates CalculateFovUseCase objects, which take no dependencies; create always returns the same
 * factory.
 */
package com.sollazo.feature.equipment.domain.usecase;

import dagger.internal.Factory;

public final class CalculateFovUseCase_Factory implements Factory<CalculateFovUseCase> {
  @Override
  public CalculateFovUseCase get() {
    return newInstance();
  }

  public static CalculateFovUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateFovUseCase newInstance() {
    return new CalculateFovUseCase();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once, on the first
   * create call.
   */
  public static final class InstanceHolder {
    public static final CalculateFovUseCase_Factory INSTANCE = new CalculateFovUseCase_Factory();
  }
}
