package com.sollazo.mobileobservatorypro.presentation.main

/**
 * Main activity UI state
 */
data class MainActivityUiState(
    val isLoading: Boolean = true,
    val isInitialized: Boolean = false,
    val showOldMenu: Boolean = false,
    val isNightMode: Boolean = false,
    val isFullScreen: Boolean = false,
    val error: String? = null
)
