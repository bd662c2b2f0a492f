/*
 * Builds BackupSerializer instances for Dagger from a provider of BackupMigrationRegistry. The
 * static create method wraps that provider, and get resolves it before handing the registry to
 * newInstance, which only calls the constructor.
 */
package com.sollazo.backup.data.serializer;

import com.sollazo.backup.data.migration.BackupMigrationRegistry;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupSerializer_Factory implements Factory<BackupSerializer> {
  private final Provider<BackupMigrationRegistry> migrationRegistryProvider;

  private BackupSerializer_Factory(Provider<BackupMigrationRegistry> migrationRegistryProvider) {
    this.migrationRegistryProvider = migrationRegistryProvider;
  }

  @Override
  public BackupSerializer get() {
    // The provider is resolved on every call, so each get returns a fresh serializer rather than a
    // cached one.
    return newInstance(migrationRegistryProvider.get());
  }

  public static BackupSerializer_Factory create(
      Provider<BackupMigrationRegistry> migrationRegistryProvider) {
    return new BackupSerializer_Factory(migrationRegistryProvider);
  }

  public static BackupSerializer newInstance(BackupMigrationRegistry migrationRegistry) {
    return new BackupSerializer(migrationRegistry);
  }
}
