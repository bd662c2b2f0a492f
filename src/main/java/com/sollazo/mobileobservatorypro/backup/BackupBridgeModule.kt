package com.sollazo.mobileobservatorypro.backup

import com.sollazo.backup.data.repository.BackupDataSource
import com.sollazo.backup.data.repository.BackupRestoreTarget
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for the backup feature: binds the app's side of the backup module (the data source and
 * the restore target the Application hands to BackupDataCollector and BackupDataRestorer).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BackupBridgeModule {
    @Binds
    abstract fun bindBackupDataSource(impl: BackupDataSourceImpl): BackupDataSource

    @Binds
    abstract fun bindBackupRestoreTarget(impl: BackupRestoreTargetImpl): BackupRestoreTarget
}
