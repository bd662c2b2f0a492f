package com.sollazo.mobileobservatorypro.feature.settings.about

// UI State
data class AboutUiState(
    val isLoading: Boolean = true,
    val appInfo: AppInfo? = null,
    val errorMessage: String? = null
)
