/*
 * Dagger factory for BackupMigrationRegistry, which needs no dependencies and is built directly.
 */
package com.sollazo.backup.di;

import com.sollazo.backup.data.migration.BackupMigrationRegistry;

import dagger.internal.Factory;

public final class BackupModule_Companion_ProvideBackupMigrationRegistryFactory implements Factory<BackupMigrationRegistry> {
  @Override
  public BackupMigrationRegistry get() {
    return new BackupMigrationRegistry();
  }

  /**
   * Loading the holder class builds the one INSTANCE, so creation waits until first use.
   */
  public static final class InstanceHolder {
    private static final BackupModule_Companion_ProvideBackupMigrationRegistryFactory INSTANCE = new BackupModule_Companion_ProvideBackupMigrationRegistryFactory();
  }
}
