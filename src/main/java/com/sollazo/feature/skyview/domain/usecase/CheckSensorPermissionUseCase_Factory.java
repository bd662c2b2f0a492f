/*
 * Builds CheckSensorPermissionUseCase objects for Dagger: create wraps a SensorRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which runs the constructor.
 */
package com.sollazo.feature.skyview.domain.usecase;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckSensorPermissionUseCase_Factory implements Factory<CheckSensorPermissionUseCase> {
  private final Provider<SensorRepository> sensorRepositoryProvider;

  private CheckSensorPermissionUseCase_Factory(Provider<SensorRepository> sensorRepositoryProvider) {
    this.sensorRepositoryProvider = sensorRepositoryProvider;
  }

  @Override
  public CheckSensorPermissionUseCase get() {
    return newInstance(sensorRepositoryProvider.get());
  }

  public static CheckSensorPermissionUseCase_Factory create(
      Provider<SensorRepository> sensorRepositoryProvider) {
    return new CheckSensorPermissionUseCase_Factory(sensorRepositoryProvider);
  }

  /**
   * Builds the use case straight from an existing repository, without going through a provider.
   */
  public static CheckSensorPermissionUseCase newInstance(SensorRepository sensorRepository) {
    return new CheckSensorPermissionUseCase(sensorRepository);
  }
}
