/*
 * Supplies GetVersionInfoUseCase objects to Dagger from a provider of AppInitializationRepository.
 * The private constructor makes create the only way to obtain the factory. get asks the stored
 * provider for a repository on each call and passes it to newInstance, which calls the use case
 * constructor, so every get returns a new use case.
 */
package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase;

import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVersionInfoUseCase_Factory implements Factory<GetVersionInfoUseCase> {
  private final Provider<AppInitializationRepository> repositoryProvider;

  private GetVersionInfoUseCase_Factory(Provider<AppInitializationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVersionInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetVersionInfoUseCase_Factory create(
      Provider<AppInitializationRepository> repositoryProvider) {
    return new GetVersionInfoUseCase_Factory(repositoryProvider);
  }

  public static GetVersionInfoUseCase newInstance(AppInitializationRepository repository) {
    return new GetVersionInfoUseCase(repository);
  }
}
