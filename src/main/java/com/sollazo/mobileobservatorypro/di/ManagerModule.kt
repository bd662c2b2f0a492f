/*
 * Binds IJDPositionManager to JDPositionManager for the whole application. Requests for the
 * concrete class, as in WidgetEntryPoint, do not go through this binding.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for manager class dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ManagerModule {

    @Binds
    abstract fun bindJDPositionManager(impl: JDPositionManager): IJDPositionManager
}
