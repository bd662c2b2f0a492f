/*
 * Supplies CalculateSaturnMoonPositionsUseCase instances to Dagger through one shared factory,
 * since the use case's constructor takes no dependencies.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase;

import dagger.internal.Factory;

public final class CalculateSaturnMoonPositionsUseCase_Factory implements Factory<CalculateSaturnMoonPositionsUseCase> {
  @Override
  public CalculateSaturnMoonPositionsUseCase get() {
    // Each get call builds a new use case; only the factory itself is shared.
    return newInstance();
  }

  public static CalculateSaturnMoonPositionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateSaturnMoonPositionsUseCase newInstance() {
    return new CalculateSaturnMoonPositionsUseCase();
  }

  public static final class InstanceHolder {
    public static final CalculateSaturnMoonPositionsUseCase_Factory INSTANCE = new CalculateSaturnMoonPositionsUseCase_Factory();
  }
}
