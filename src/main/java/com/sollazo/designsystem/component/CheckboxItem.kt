/*
 * Immutable value pairing a lookup key and display label with a checked flag.
 */
package com.sollazo.designsystem.component

data class CheckboxItem(
    val key: String,
    val label: String,
    val isChecked: Boolean,
)
