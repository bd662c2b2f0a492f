package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

internal suspend fun ObjectDetailViewModel.setDoubleStarMapFlipVertical(flipVertical: kotlin.Boolean) {
    // This only writes the preference and leaves uiState untouched.
    preferences.setDoubleStarMapFlipVertical(flipVertical)
}
