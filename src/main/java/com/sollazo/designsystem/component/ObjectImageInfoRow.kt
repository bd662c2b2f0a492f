package com.sollazo.designsystem.component

/**
 * Data model for a label-value row. [testTag] is an optional tag for UI tests.
 */
data class ObjectImageInfoRow(
    val label: String,
    val value: String,
    val testTag: String? = null
)
