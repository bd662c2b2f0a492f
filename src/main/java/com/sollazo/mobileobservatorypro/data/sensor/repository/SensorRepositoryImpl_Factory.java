/*
 * Builds SensorRepositoryImpl objects: create wraps a provider of the sensor fusion wrapper, and
 * each get call takes a wrapper from that provider and hands it to newInstance, which runs the
 * constructor.
 */
package com.sollazo.mobileobservatorypro.data.sensor.repository;

import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SensorRepositoryImpl_Factory implements Factory<SensorRepositoryImpl> {
  private final Provider<SensorFusionWrapper> sensorFusionWrapperProvider;

  private SensorRepositoryImpl_Factory(Provider<SensorFusionWrapper> sensorFusionWrapperProvider) {
    this.sensorFusionWrapperProvider = sensorFusionWrapperProvider;
  }

  @Override
  public SensorRepositoryImpl get() {
    // The provider is asked again on every call, so each get returns a newly constructed
    // repository.
    return newInstance(sensorFusionWrapperProvider.get());
  }

  public static SensorRepositoryImpl_Factory create(
      Provider<SensorFusionWrapper> sensorFusionWrapperProvider) {
    return new SensorRepositoryImpl_Factory(sensorFusionWrapperProvider);
  }

  public static SensorRepositoryImpl newInstance(SensorFusionWrapper sensorFusionWrapper) {
    return new SensorRepositoryImpl(sensorFusionWrapper);
  }
}
