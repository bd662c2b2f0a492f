package com.sollazo.mobileobservatorypro.feature.splash.domain.model

/**
 * Status info for app initialization process.
 */
data class AppInitializationStatus(
    val stage: InitializationStage,
    val progress: Int,
    val message: String,
    val isComplete: Boolean = false,
    val error: String? = null
)
