/*
 * Binds FirstLaunchDownloadsUseCase to FirstLaunchDownloadsUseCaseImpl in the application
 * component. Any request for the interface is served by that implementation, which Hilt must be
 * able to construct itself.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsUseCaseImpl
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.FirstLaunchDownloadsUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for first launch dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FirstLaunchModule {
    @Binds
    abstract fun bindFirstLaunchDownloadsUseCase(impl: FirstLaunchDownloadsUseCaseImpl): FirstLaunchDownloadsUseCase
}
