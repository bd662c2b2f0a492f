/*
 * Describes one selector option with label, icon resource and flags; enabled defaults to true.
 */
package com.sollazo.mobileobservatorypro.presentation.components

data class MOObjectTypeSelectionItem<T>(
    val value: T,
    val label: String,
    val iconRes: Int,
    val selected: Boolean,
    val enabled: Boolean = true
)
