/*
 * Supplies StopLiveModeUseCase objects to Dagger: get fetches a SensorRepository from the provider
 * passed to create and builds the use case through newInstance.
 */
package com.sollazo.feature.skyview.domain.usecase;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopLiveModeUseCase_Factory implements Factory<StopLiveModeUseCase> {
  private final Provider<SensorRepository> sensorRepositoryProvider;

  private StopLiveModeUseCase_Factory(Provider<SensorRepository> sensorRepositoryProvider) {
    this.sensorRepositoryProvider = sensorRepositoryProvider;
  }

  @Override
  public StopLiveModeUseCase get() {
    return newInstance(sensorRepositoryProvider.get());
  }

  public static StopLiveModeUseCase_Factory create(
      Provider<SensorRepository> sensorRepositoryProvider) {
    return new StopLiveModeUseCase_Factory(sensorRepositoryProvider);
  }

  /**
   * Can also be called directly with a repository, bypassing the provider; it returns a new object
   * on every call.
   */
  public static StopLiveModeUseCase newInstance(SensorRepository sensorRepository) {
    return new StopLiveModeUseCase(sensorRepository);
  }
}
