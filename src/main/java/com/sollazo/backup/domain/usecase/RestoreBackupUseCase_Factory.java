/*
 * Creates RestoreBackupUseCase for Dagger, wiring in a BackupRepository. Callers obtain the
 * factory through create, since the constructor is private, and get then resolves the repository
 * provider and builds the use case via newInstance.
 */
package com.sollazo.backup.domain.usecase;

import com.sollazo.backup.domain.repository.BackupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestoreBackupUseCase_Factory implements Factory<RestoreBackupUseCase> {
  private final Provider<BackupRepository> repositoryProvider;

  private RestoreBackupUseCase_Factory(Provider<BackupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestoreBackupUseCase get() {
    // Each call asks the provider for a repository and constructs a new use case around it.
    return newInstance(repositoryProvider.get());
  }

  public static RestoreBackupUseCase_Factory create(
      Provider<BackupRepository> repositoryProvider) {
    return new RestoreBackupUseCase_Factory(repositoryProvider);
  }

  // Direct constructor call for code that already has a repository.
  public static RestoreBackupUseCase newInstance(BackupRepository repository) {
    return new RestoreBackupUseCase(repository);
  }
}
