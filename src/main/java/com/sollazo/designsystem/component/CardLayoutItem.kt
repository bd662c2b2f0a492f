package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * A single item of a card layout.
 *
 * @param key Optional identifier for the item.
 * @param fullWidth Whether the item spans the full width.
 * @param content The Composable content of the item.
 */
internal data class CardLayoutItem(
    val key: Any?,
    val fullWidth: Boolean,
    val content: @Composable () -> Unit
)
