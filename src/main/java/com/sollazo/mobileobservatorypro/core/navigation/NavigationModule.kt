/*
 * Installed in the singleton component, this module uses @Binds so that MinimalNavigationManager
 * is supplied wherever a NavigationManager is injected.
 */
package com.sollazo.mobileobservatorypro.core.navigation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt-Modul für die Navigation-Komponenten.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    @Binds
    abstract fun bindNavigationManager(impl: MinimalNavigationManager): NavigationManager

    companion object {
    }
}
