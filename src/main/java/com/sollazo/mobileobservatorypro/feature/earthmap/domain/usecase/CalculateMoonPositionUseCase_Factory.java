/*
 * Supplies CalculateMoonPositionUseCase instances for Dagger; each get() call builds a fresh use
 * case, which takes no dependencies.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;

public final class CalculateMoonPositionUseCase_Factory implements Factory<CalculateMoonPositionUseCase> {
  @Override
  public CalculateMoonPositionUseCase get() {
    return newInstance();
  }

  public static CalculateMoonPositionUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateMoonPositionUseCase newInstance() {
    return new CalculateMoonPositionUseCase();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so one shared factory
   * is built lazily.
   */
  public static final class InstanceHolder {
    public static final CalculateMoonPositionUseCase_Factory INSTANCE = new CalculateMoonPositionUseCase_Factory();
  }
}
