/*
 * One constant-sun choice, pairing a selection id and label with its group.
 */
package com.sollazo.feature.skyview.presentation

internal data class ConstantSunOptionUiModel(
    val id: ConstantSunSelectionId,
    val label: String,
    val group: ConstantSunOptionGroup,
)
