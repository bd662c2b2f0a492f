/*
 * Supplies ConvertToMapCoordinatesUseCase instances for Dagger; each get() builds a new one with
 * no dependencies. The same type is requested by the satellite-track, terminator and view-model
 * factories.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase;

import dagger.internal.Factory;

public final class ConvertToMapCoordinatesUseCase_Factory implements Factory<ConvertToMapCoordinatesUseCase> {
  @Override
  public ConvertToMapCoordinatesUseCase get() {
    return newInstance();
  }

  public static ConvertToMapCoordinatesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConvertToMapCoordinatesUseCase newInstance() {
    return new ConvertToMapCoordinatesUseCase();
  }

  /**
   * Loaded by the JVM only when create() first reads INSTANCE, so the single factory is made on
   * demand.
   */
  public static final class InstanceHolder {
    public static final ConvertToMapCoordinatesUseCase_Factory INSTANCE = new ConvertToMapCoordinatesUseCase_Factory();
  }
}
