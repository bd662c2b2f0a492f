package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.annotation.DrawableRes

/**
 * A single option in a picker.
 *
 * @property value The logical value of this option
 * @property label The primary display label
 * @property description The secondary description text
 * @property iconRes Optional drawable resource ID for the leading icon
 */
internal data class PickerOption<T>(
    val value: T,
    val label: String,
    val description: String,
    @DrawableRes val iconRes: Int? = null
)
