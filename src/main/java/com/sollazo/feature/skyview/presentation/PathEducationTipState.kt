/*
 * Title and message of a path education tip, tied to a preference key.
 */
package com.sollazo.feature.skyview.presentation

internal data class PathEducationTipState(
    val title: String,
    val message: String,
    val preferenceKey: String,
)
