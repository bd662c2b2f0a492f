/*
 * Pairs a property's label and description with a function that reads its text from
 * DoubleStarComponentData and may return null.
 */
package com.sollazo.designsystem.component

internal data class PropertyRow(
    val label: String,
    val description: String,
    val value: (DoubleStarComponentData) -> String?,
)
