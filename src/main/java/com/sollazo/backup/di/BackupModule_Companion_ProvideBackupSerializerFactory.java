/*
 * Declares a Dagger factory type for BackupSerializer, with get as its only member.
 */
package com.sollazo.backup.di;

import com.sollazo.backup.data.serializer.BackupSerializer;

import dagger.internal.Factory;

public final class BackupModule_Companion_ProvideBackupSerializerFactory implements Factory<BackupSerializer> {
  @Override
  public BackupSerializer get() {
    throw null;
  }
}
