package com.sollazo.feature.skyview

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * EntryPoint giving access to the singleton CameraStateManager.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CameraStateManagerEntryPoint {
    /**
     * Lets code that Hilt cannot inject reach the same singleton instance.
     */
    fun cameraStateManager(): CameraStateManager
}
