/*
 * Hilt module in the singleton component that maps the preferences repository interface to its
 * concrete implementation.
 */
package com.sollazo.feature.telescope.di

import com.sollazo.feature.telescope.data.repository.TelescopePreferencesRepositoryImpl
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds the telescope feature's interfaces to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TelescopeModule {
    @Binds
    @Singleton
    abstract fun bindTelescopePreferencesRepository(impl: TelescopePreferencesRepositoryImpl): TelescopePreferencesRepository
}
