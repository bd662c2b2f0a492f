/*
 * Dagger factory that supplies BackupDataRestorer through its no-argument constructor.
 */
package com.sollazo.backup.di;

import com.sollazo.backup.data.repository.BackupDataRestorer;

import dagger.internal.Factory;

public final class BackupModule_Companion_ProvideBackupDataRestorerFactory implements Factory<BackupDataRestorer> {
  @Override
  public BackupDataRestorer get() {
    return new BackupDataRestorer();
  }

  /**
   * The JVM creates the single shared factory when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final BackupModule_Companion_ProvideBackupDataRestorerFactory INSTANCE = new BackupModule_Companion_ProvideBackupDataRestorerFactory();
  }
}
