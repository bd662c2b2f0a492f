/*
 * Builds ObserveSensorDataUseCase objects for Dagger: create stores a SensorRepository provider,
 * and every get call fetches a repository from it and hands it to newInstance.
 */
package com.sollazo.feature.skyview.domain.usecase;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObserveSensorDataUseCase_Factory implements Factory<ObserveSensorDataUseCase> {
  private final Provider<SensorRepository> sensorRepositoryProvider;

  private ObserveSensorDataUseCase_Factory(Provider<SensorRepository> sensorRepositoryProvider) {
    this.sensorRepositoryProvider = sensorRepositoryProvider;
  }

  @Override
  public ObserveSensorDataUseCase get() {
    // The provider is asked again on each call, and newInstance always constructs a new object, so
    // repeated get calls never return the same use case.
    return newInstance(sensorRepositoryProvider.get());
  }

  public static ObserveSensorDataUseCase_Factory create(
      Provider<SensorRepository> sensorRepositoryProvider) {
    return new ObserveSensorDataUseCase_Factory(sensorRepositoryProvider);
  }

  public static ObserveSensorDataUseCase newInstance(SensorRepository sensorRepository) {
    return new ObserveSensorDataUseCase(sensorRepository);
  }
}
