/*
 * Supplies FetchDatabaseVersionUseCase from a single object descriptions repository provider.
 * create wraps the provider without calling it, and each get resolves it and builds a new use
 * case.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import com.sollazo.mobileobservatorypro.domain.repository.ObjectDescriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchDatabaseVersionUseCase_Factory implements Factory<FetchDatabaseVersionUseCase> {
  private final Provider<ObjectDescriptionsRepository> repositoryProvider;

  private FetchDatabaseVersionUseCase_Factory(
      Provider<ObjectDescriptionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchDatabaseVersionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchDatabaseVersionUseCase_Factory create(
      Provider<ObjectDescriptionsRepository> repositoryProvider) {
    return new FetchDatabaseVersionUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository, bypassing the provider; get calls
   * this after it has called the provider.
   */
  public static FetchDatabaseVersionUseCase newInstance(ObjectDescriptionsRepository repository) {
    return new FetchDatabaseVersionUseCase(repository);
  }
}
