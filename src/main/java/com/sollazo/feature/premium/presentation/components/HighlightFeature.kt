package com.sollazo.feature.premium.presentation.components

/**
 * Highlight feature data class.
 */
data class HighlightFeature(
    val titleResId: Int,
    val descriptionResId: Int
)
