package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.repository.BackupRestoreTarget
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for the backup feature: binds the app's side of the backup module (the restore target
 * the Application hands to BackupDataRestorer).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BackupBridgeModule {
    @Binds
    abstract fun bindBackupRestoreTarget(impl: BackupRestoreTargetImpl): BackupRestoreTarget
}
