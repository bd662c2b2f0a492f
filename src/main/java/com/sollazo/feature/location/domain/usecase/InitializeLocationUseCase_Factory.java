/*
 * Builds InitializeLocationUseCase from the location repository and a GetCurrentLocationUseCase,
 * so one use case depends on another; create() stores a provider for each, and get() resolves them
 * before calling newInstance().
 */
package com.sollazo.feature.location.domain.usecase;

import com.sollazo.feature.location.domain.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeLocationUseCase_Factory implements Factory<InitializeLocationUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private InitializeLocationUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
  }

  @Override
  public InitializeLocationUseCase get() {
    // If the second provider is a GetCurrentLocationUseCase_Factory, every get() here also builds
    // a new GetCurrentLocationUseCase and queries the GPS and location repository providers behind
    // it.
    return newInstance(locationRepositoryProvider.get(), getCurrentLocationUseCaseProvider.get());
  }

  public static InitializeLocationUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    return new InitializeLocationUseCase_Factory(locationRepositoryProvider, getCurrentLocationUseCaseProvider);
  }

  /**
   * The repository comes first and the current-location use case second, matching the constructor.
   */
  public static InitializeLocationUseCase newInstance(LocationRepository locationRepository,
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new InitializeLocationUseCase(locationRepository, getCurrentLocationUseCase);
  }
}
