package com.sollazo.feature.premium.presentation.components

/**
 * Data class representing a carousel slide.
 */
data class CarouselSlide(
    val imageRes: Int,
    val titleRes: Int,
    val benefitRes: Int,
    val contentDescriptionRes: Int
)
