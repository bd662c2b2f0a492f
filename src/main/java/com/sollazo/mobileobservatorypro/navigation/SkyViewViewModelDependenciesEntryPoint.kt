/*
 * Exposes singleton-scoped Hilt bindings for SkyView sensor, live-mode, premium, preference and
 * camera dependencies, so code that cannot use constructor injection can fetch them through an
 * EntryPoints lookup.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.SharedPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.common.managers.LiveModeActivationManager
import com.sollazo.feature.skyview.CameraStateManager
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// Entry point for injecting dependencies into ViewModel via Hilt EntryPoint
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SkyViewViewModelDependenciesEntryPoint {
    /**
     * Each accessor returns whatever the SingletonComponent binds for that type, and the interface
     * holds no state of its own.
     */
    fun observeSensorDataUseCase(): ObserveSensorDataUseCase
    fun checkSensorPermissionUseCase(): CheckSensorPermissionUseCase
    fun startLiveModeUseCase(): StartLiveModeUseCase
    fun stopLiveModeUseCase(): StopLiveModeUseCase
    fun premiumStatusManager(): PremiumStatusManager
    /**
     * With no qualifier, this resolves to the SharedPreferences binding that carries no qualifier
     * annotation.
     */
    fun sharedPreferences(): SharedPreferences
    fun liveModeActivationManager(): LiveModeActivationManager
    fun cameraStateManager(): CameraStateManager
}
