package com.sollazo.backup.di

import dagger.Module

/**
 * Dagger module for backup/restore dependencies.
 */
@Module
abstract class BackupModule {
    
    companion object
}
