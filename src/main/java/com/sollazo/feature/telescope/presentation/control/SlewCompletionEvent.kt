/*
 * Slew completion event; targetName is optional and defaults to null.
 */
package com.sollazo.feature.telescope.presentation.control

data class SlewCompletionEvent(
    val targetName: String? = null
)
