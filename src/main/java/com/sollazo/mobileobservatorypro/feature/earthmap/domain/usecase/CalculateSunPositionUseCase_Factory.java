/*
 * Supplies CalculateSunPositionUseCase instances for Dagger; each get() call builds a fresh use
 * case, which takes no dependencies.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;

public final class CalculateSunPositionUseCase_Factory implements Factory<CalculateSunPositionUseCase> {
  @Override
  public CalculateSunPositionUseCase get() {
    return newInstance();
  }

  public static CalculateSunPositionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateSunPositionUseCase newInstance() {
    return new CalculateSunPositionUseCase();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so one shared factory
   * is built lazily.
   */
  public static final class InstanceHolder {
    public static final CalculateSunPositionUseCase_Factory INSTANCE = new CalculateSunPositionUseCase_Factory();
  }
}
