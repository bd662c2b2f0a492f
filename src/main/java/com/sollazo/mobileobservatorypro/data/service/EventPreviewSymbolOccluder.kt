package com.sollazo.mobileobservatorypro.data.service

/**
 * Circular occluder (center and radius in pixels) used by the event preview
 * symbol layer.
 */
data class EventPreviewSymbolOccluder(
    val centerX: Float,
    val centerY: Float,
    val radiusPx: Float
)
