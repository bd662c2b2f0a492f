/*
 * Pairs a composable block with a key and a full-width layout flag.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.runtime.Composable

internal data class AstroCalculatorLayoutItem(
    val key: Any?,
    val fullWidth: Boolean,
    val content: @Composable () -> Unit,
)
