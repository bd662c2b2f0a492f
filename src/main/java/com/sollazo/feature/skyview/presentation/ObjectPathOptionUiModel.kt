/*
 * One selectable object-path choice keyed by typeKey, with optional badge text.
 */
package com.sollazo.feature.skyview.presentation

internal data class ObjectPathOptionUiModel(
    val typeKey: String,
    val title: String,
    val description: String,
    val badge: String? = null,
)
