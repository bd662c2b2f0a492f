/*
 * Bundles an event, an optional sky-view bitmap and the preview settings for sharing.
 */
package com.sollazo.feature.events.presentation

import android.graphics.Bitmap

/**
 * skyViewBitmap may be null, and both preview flags default to false.
 */
data class EventSharePayload(
    val event: EventUiModel,
    val skyViewBitmap: Bitmap?,
    val shareMode: EventShareMode,
    val previewHorizonMode: EventPreviewHorizonMode,
    val previewJd: Double,
    val previewTimeText: String,
    val isPreviewShiftedByTerrain: Boolean = false,
    val isPreviewBlockedByLocalHorizon: Boolean = false
)
