/*
 * Groups the path and ecliptic direction components with an optional maximum path offset
 * projection.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class ShadowDiagramOrientation(
    val pathDirectionX: Float,
    val pathDirectionY: Float,
    val eclipticDirectionX: Float,
    val eclipticDirectionY: Float,
    val maximumPathOffsetProjection: Float?
)
