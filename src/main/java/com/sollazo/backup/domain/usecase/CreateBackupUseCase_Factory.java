/*
 * Builds CreateBackupUseCase objects for Dagger from a BackupRepository provider. The create
 * method stores the provider, get resolves it, and newInstance passes the repository to the
 * constructor.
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
public final class CreateBackupUseCase_Factory implements Factory<CreateBackupUseCase> {
  private final Provider<BackupRepository> repositoryProvider;

  private CreateBackupUseCase_Factory(Provider<BackupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateBackupUseCase get() {
    // Resolving the provider here, not in create, means the repository is fetched anew for each
    // use case built.
    return newInstance(repositoryProvider.get());
  }

  public static CreateBackupUseCase_Factory create(
      Provider<BackupRepository> repositoryProvider) {
    return new CreateBackupUseCase_Factory(repositoryProvider);
  }

  // Usable without a provider when the caller already holds a repository.
  public static CreateBackupUseCase newInstance(BackupRepository repository) {
    return new CreateBackupUseCase(repository);
  }
}
