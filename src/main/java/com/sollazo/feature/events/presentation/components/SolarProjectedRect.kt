/*
 * Rectangle stored as four float edges; no ordering between edges is enforced.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarProjectedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
