/*
 * Hilt entry point on the singleton component, letting code outside injection reach the app-wide
 * JDPositionManager.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt EntryPoint — exposes singletons that Moon fullscreen needs.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface MoonFullscreenEntryPoint {
    fun jdPositionManager(): JDPositionManager
}
