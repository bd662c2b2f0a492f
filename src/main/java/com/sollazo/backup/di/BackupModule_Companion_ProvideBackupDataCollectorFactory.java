/*
 * Dagger factory that supplies BackupDataCollector, built with its no-argument constructor.
 */
package com.sollazo.backup.di;

import com.sollazo.backup.data.repository.BackupDataCollector;

import dagger.internal.Factory;

public final class BackupModule_Companion_ProvideBackupDataCollectorFactory implements Factory<BackupDataCollector> {
  @Override
  public BackupDataCollector get() {
    return new BackupDataCollector();
  }

  /**
   * The class initializer runs on first access to the holder and creates one shared factory.
   */
  public static final class InstanceHolder {
    private static final BackupModule_Companion_ProvideBackupDataCollectorFactory INSTANCE = new BackupModule_Companion_ProvideBackupDataCollectorFactory();
  }
}
