/*
 * Supplies CalculateSatelliteGeocentricPositionsUseCase, whose constructor takes no arguments.
 * create hands back the single factory in InstanceHolder, and get builds a new use case on every
 * call.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import dagger.internal.Factory;

public final class CalculateSatelliteGeocentricPositionsUseCase_Factory implements Factory<CalculateSatelliteGeocentricPositionsUseCase> {
  @Override
  public CalculateSatelliteGeocentricPositionsUseCase get() {
    return newInstance();
  }

  /**
   * Returns the same factory each time. The holder class is loaded only on first use.
   */
  public static CalculateSatelliteGeocentricPositionsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculateSatelliteGeocentricPositionsUseCase newInstance() {
    return new CalculateSatelliteGeocentricPositionsUseCase();
  }

  public static final class InstanceHolder {
    public static final CalculateSatelliteGeocentricPositionsUseCase_Factory INSTANCE = new CalculateSatelliteGeocentricPositionsUseCase_Factory();
  }
}
