/*
 * Hilt module installed in the singleton component, so the binding below is available app-wide.
 * The implementation class must itself be injectable for the binding to resolve.
 */
package com.sollazo.mobileobservatorypro.feature.splash.di

import com.sollazo.mobileobservatorypro.feature.splash.data.repository.AppInitializationRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the splash's start-up repository to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SplashModule {
    @Binds
    abstract fun bindAppInitializationRepository(impl: AppInitializationRepositoryImpl): AppInitializationRepository
}
