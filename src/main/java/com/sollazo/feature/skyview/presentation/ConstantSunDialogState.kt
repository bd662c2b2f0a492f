/*
 * Immutable model for the constant-sun dialog: a title plus its selectable options.
 */
package com.sollazo.feature.skyview.presentation

internal data class ConstantSunDialogState(
    val title: String,
    val options: List<ConstantSunOptionUiModel>,
)
