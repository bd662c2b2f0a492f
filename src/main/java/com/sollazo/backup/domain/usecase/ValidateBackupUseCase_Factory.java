/*
 * Produces ValidateBackupUseCase instances for Dagger using a BackupRepository provider. The
 * create method holds the provider, and get resolves it on each call before passing the repository
 * to newInstance, which constructs the use case.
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
public final class ValidateBackupUseCase_Factory implements Factory<ValidateBackupUseCase> {
  private final Provider<BackupRepository> repositoryProvider;

  private ValidateBackupUseCase_Factory(Provider<BackupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateBackupUseCase get() {
    // Every get resolves the provider afresh and returns a new use case instead of a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateBackupUseCase_Factory create(
      Provider<BackupRepository> repositoryProvider) {
    return new ValidateBackupUseCase_Factory(repositoryProvider);
  }

  // Constructs the use case from a repository that has already been resolved.
  public static ValidateBackupUseCase newInstance(BackupRepository repository) {
    return new ValidateBackupUseCase(repository);
  }
}
