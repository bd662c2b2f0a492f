package com.sollazo.mobileobservatorypro.presentation.compose

import com.sollazo.billing.model.PremiumFeature

/**
 * UI State für das LandscapeSettings Dialog
 */
data class LandscapeSettingsState(
    val isVisible: Boolean = true,
    val selectedLandscape: LandscapeType = LandscapeType.DREI_SCHWESTERN,
    val isAdditionalLandscapesDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val isTopographicHorizonEnabled: Boolean = true,
    val isFillTopographicHorizonEnabled: Boolean = true,
    /** Ob für die aktuelle Position ein topographischer Horizont verfügbar ist. */
    val isTopographicHorizonAvailable: Boolean = false,
    /** Ob gerade ein topographischer Horizont geladen wird. */
    val isDownloadingHorizon: Boolean = false,
    /** Ob der aktuelle Horizont bearbeitet wurde. */
    val isCurrentHorizonEdited: Boolean = false,
    /** Name des aktuellen Standorts. */
    val currentLocationName: String? = null,
    /** Belegter DEM-Cache-Speicher in MB. */
    val demCacheSizeMB: Float = 0f,
    /** Anzahl der Einträge im DEM-Cache. */
    val demCacheCount: Int = 0,
    val isPremiumUser: Boolean = true,
    val showPremiumLockedDialog: Boolean = false,
    val blockedFeature: PremiumFeature? = null,
    val showErrorDialog: Boolean = false,
    val errorMessage: String? = null
)
