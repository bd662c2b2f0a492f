/*
 * Makes Hilt supply SkyViewScenesRepositoryImpl wherever SkyViewScenesRepository is injected, as
 * one instance shared across the application-wide singleton component.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.di

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.repository.SkyViewScenesRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for SkyView Scenes feature.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SkyViewScenesModule {
    /**
     * The method has no body: Dagger provides the impl argument itself and hands it out under the
     * interface type.
     */
    @Binds
    @Singleton
    abstract fun bindSkyViewScenesRepository(impl: SkyViewScenesRepositoryImpl): SkyViewScenesRepository
}
