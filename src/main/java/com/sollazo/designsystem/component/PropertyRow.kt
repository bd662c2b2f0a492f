package com.sollazo.designsystem.component

/**
 * A table row made of a label, a description, and a function that formats one component's value.
 */
private data class PropertyRow(
    val label: String,
    val description: String,
    val extractor: (DoubleStarComponentData) -> String,
)
