/*
 * Supplies StartLiveModeUseCase objects to Dagger: create captures a SensorRepository provider,
 * and get pulls a repository from it and constructs the use case through newInstance.
 */
package com.sollazo.feature.skyview.domain.usecase;

import com.sollazo.feature.skyview.domain.repository.SensorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartLiveModeUseCase_Factory implements Factory<StartLiveModeUseCase> {
  private final Provider<SensorRepository> sensorRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private StartLiveModeUseCase_Factory(Provider<SensorRepository> sensorRepositoryProvider) {
    this.sensorRepositoryProvider = sensorRepositoryProvider;
  }

  @Override
  public StartLiveModeUseCase get() {
    return newInstance(sensorRepositoryProvider.get());
  }

  public static StartLiveModeUseCase_Factory create(
      Provider<SensorRepository> sensorRepositoryProvider) {
    return new StartLiveModeUseCase_Factory(sensorRepositoryProvider);
  }

  public static StartLiveModeUseCase newInstance(SensorRepository sensorRepository) {
    return new StartLiveModeUseCase(sensorRepository);
  }
}
