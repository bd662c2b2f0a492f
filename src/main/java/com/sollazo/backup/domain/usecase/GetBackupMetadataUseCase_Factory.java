/*
 * Supplies GetBackupMetadataUseCase to Dagger from a provider of BackupRepository. The provider is
 * kept from create, and each get call resolves it and forwards the repository through newInstance
 * to the use case constructor.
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
public final class GetBackupMetadataUseCase_Factory implements Factory<GetBackupMetadataUseCase> {
  private final Provider<BackupRepository> repositoryProvider;

  private GetBackupMetadataUseCase_Factory(Provider<BackupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBackupMetadataUseCase get() {
    // No instance is kept, so two calls return two distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static GetBackupMetadataUseCase_Factory create(
      Provider<BackupRepository> repositoryProvider) {
    return new GetBackupMetadataUseCase_Factory(repositoryProvider);
  }

  // Takes an already resolved repository and skips the provider lookup.
  public static GetBackupMetadataUseCase newInstance(BackupRepository repository) {
    return new GetBackupMetadataUseCase(repository);
  }
}
