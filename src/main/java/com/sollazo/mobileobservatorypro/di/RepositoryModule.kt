/*
 * Binds four repository interfaces to their implementations in the application component, so a
 * class that injects one of them receives the paired implementation. No scope is added here, so
 * whether one instance is shared depends on the implementation classes.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.data.repository.CatalogUpdateRepository
import com.sollazo.mobileobservatorypro.data.repository.MinorPlanetRepositoryImpl
import com.sollazo.mobileobservatorypro.data.repository.ObjectDescriptionsRepositoryImpl
import com.sollazo.mobileobservatorypro.data.service.CatalogUpdateCheckService
import com.sollazo.mobileobservatorypro.domain.repository.MinorPlanetRepository
import com.sollazo.mobileobservatorypro.domain.repository.ObjectDescriptionsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for repository bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindUserEventPresetRepository(impl: com.sollazo.mobileobservatorypro.data.repository.UserEventPresetRepositoryImpl): com.sollazo.feature.events.domain.repository.UserEventPresetRepository

    @Binds
    abstract fun bindMinorPlanetRepository(impl: MinorPlanetRepositoryImpl): MinorPlanetRepository

    @Binds
    abstract fun bindObjectDescriptionsRepository(impl: ObjectDescriptionsRepositoryImpl): ObjectDescriptionsRepository

    @Binds
    abstract fun bindCatalogUpdateRepository(impl: CatalogUpdateCheckService): CatalogUpdateRepository
}
