package com.sollazo.mobileobservatorypro.presentation.compose

import com.sollazo.billing.model.PremiumFeature

/**
 * UI state for the Milky Way settings panel.
 */
data class MilkyWaySettingsState(
    val isVisible: Boolean = true,
    val brightness: Int = 50,
    val selectedImageType: MilkyWayImageType = MilkyWayImageType.OPTICAL,
    val isAdditionalImagesDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val isAdjustingBrightness: Boolean = false,
    val isPremiumUser: Boolean = true,
    val showPremiumLockedDialog: Boolean = false,
    val blockedFeature: PremiumFeature? = null
)
