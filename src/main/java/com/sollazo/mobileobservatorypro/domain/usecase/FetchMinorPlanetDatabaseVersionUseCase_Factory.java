/*
 * Supplies FetchMinorPlanetDatabaseVersionUseCase from a minor planet repository provider. create
 * stores the provider, get resolves it and passes the result to newInstance, and the factory keeps
 * no instance between calls.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import com.sollazo.mobileobservatorypro.domain.repository.MinorPlanetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchMinorPlanetDatabaseVersionUseCase_Factory implements Factory<FetchMinorPlanetDatabaseVersionUseCase> {
  private final Provider<MinorPlanetRepository> repositoryProvider;

  private FetchMinorPlanetDatabaseVersionUseCase_Factory(
      Provider<MinorPlanetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchMinorPlanetDatabaseVersionUseCase get() {
    // Each call asks the provider again, so a new use case is built every time, even if the
    // repository itself is shared.
    return newInstance(repositoryProvider.get());
  }

  public static FetchMinorPlanetDatabaseVersionUseCase_Factory create(
      Provider<MinorPlanetRepository> repositoryProvider) {
    return new FetchMinorPlanetDatabaseVersionUseCase_Factory(repositoryProvider);
  }

  public static FetchMinorPlanetDatabaseVersionUseCase newInstance(
      MinorPlanetRepository repository) {
    return new FetchMinorPlanetDatabaseVersionUseCase(repository);
  }
}
