package com.sollazo.mobileobservatorypro.feature.splash.presentation

import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppInitializationStatus
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppVersionInfo

// Splash Screen State
data class SplashScreenState(
    val isLoading: Boolean = true,
    val initializationStatus: AppInitializationStatus? = null,
    val versionInfo: AppVersionInfo? = null,
    val errorMessage: String? = null,
    val shouldNavigateToLocation: Boolean = false,
    val shouldNavigateToMain: Boolean = false
)
