package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

internal suspend fun ObjectDetailViewModel.setDoubleStarMapFlipHorizontal(flipHorizontal: kotlin.Boolean) {
    // This only writes the preference and leaves uiState untouched.
    preferences.setDoubleStarMapFlipHorizontal(flipHorizontal)
}
