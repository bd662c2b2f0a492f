/*
 * Provides the sensor layer as two application-wide singletons: one SensorFusionWrapper built from
 * the app context, and a SensorRepository that wraps it.
 */
package com.sollazo.mobileobservatorypro.di

import android.content.Context
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import com.sollazo.mobileobservatorypro.data.sensor.repository.SensorRepositoryImpl
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for sensor and hardware-related dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object SensorModule {
    @Provides
    @Singleton
    fun provideSensorFusionWrapper(@ApplicationContext context: Context): SensorFusionWrapper = SensorFusionWrapper(context)

    /**
     * Takes the singleton wrapper above, so all users of the one repository read through the same
     * shared wrapper.
     */
    @Provides
    @Singleton
    fun provideSensorRepository(wrapper: SensorFusionWrapper): SensorRepository = SensorRepositoryImpl(wrapper)
}
