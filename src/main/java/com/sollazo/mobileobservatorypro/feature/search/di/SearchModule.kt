/*
 * Binds the search feature's two repository interfaces to their implementations in the
 * SingletonComponent, so injecting SearchRepository or UserSkyAreaSearchPresetRepository gives the
 * matching Impl class.
 */
package com.sollazo.mobileobservatorypro.feature.search.di

import com.sollazo.mobileobservatorypro.data.repository.UserSkyAreaSearchPresetRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.search.data.repository.SearchRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.UserSkyAreaSearchPresetRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dagger module for the search feature: the object search and the saved sky-area presets.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SearchModule {
    /**
     * Hilt must be able to construct SearchRepositoryImpl itself for this binding to resolve.
     */
    @Binds
    abstract fun bindSearchRepository(impl: SearchRepositoryImpl): SearchRepository

    /**
     * The preset implementation comes from the shared data repository package, not from the search
     * feature's data package.
     */
    @Binds
    abstract fun bindUserSkyAreaSearchPresetRepository(
        impl: UserSkyAreaSearchPresetRepositoryImpl,
    ): UserSkyAreaSearchPresetRepository
}
