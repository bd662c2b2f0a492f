/*
 * Tells Hilt which concrete classes to supply, in the singleton component, when the overview
 * repository or physical-parameters data source interface is requested.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.di

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.ObjectDescriptionsSolarSystemPhysicalParametersDataSource
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.SolarSystemDatabaseOverviewRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.SolarSystemPhysicalParametersDataSource
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.repository.SolarSystemDatabaseOverviewRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the overview repository and its physical-data source (the object-descriptions database) for
 * SolarSystemDatabaseOverviewViewModel.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SolarSystemDatabaseOverviewModule {
    @Binds
    abstract fun bindRepository(impl: SolarSystemDatabaseOverviewRepositoryImpl): SolarSystemDatabaseOverviewRepository

    /**
     * Switching where physical rows come from only requires changing this parameter type, since
     * consumers depend on the interface.
     */
    @Binds
    abstract fun bindPhysicalParametersDataSource(
        impl: ObjectDescriptionsSolarSystemPhysicalParametersDataSource,
    ): SolarSystemPhysicalParametersDataSource
}
