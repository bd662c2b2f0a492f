/*
 * Binds the location feature's SkyQualityLocationUpdater and HorizonManager interfaces to their
 * implementations in the application component. Both bindings are unscoped here, so the
 * implementation classes decide how many instances exist.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.feature.location.domain.service.HorizonManager
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import com.sollazo.mobileobservatorypro.data.service.DefaultSkyQualityLocationUpdater
import com.sollazo.mobileobservatorypro.data.service.HorizonManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for SkyQualityViewModel dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SkyQualityBindingModule {
    @Binds
    abstract fun bindSkyQualityLocationUpdater(impl: DefaultSkyQualityLocationUpdater): SkyQualityLocationUpdater

    @Binds
    abstract fun bindHorizonManager(impl: HorizonManagerImpl): HorizonManager
}
