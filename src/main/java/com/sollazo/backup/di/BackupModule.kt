/*
 * Hilt's app-wide singleton component hands out BackupRepositoryImpl wherever a BackupRepository
 * is injected, so consumers depend only on the interface.
 */
package com.sollazo.backup.di

import com.sollazo.backup.data.repository.BackupRepositoryImpl
import com.sollazo.backup.domain.repository.BackupRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for backup/restore dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BackupModule {

    @Binds
    abstract fun bindBackupRepository(impl: BackupRepositoryImpl): BackupRepository

    companion object
}
