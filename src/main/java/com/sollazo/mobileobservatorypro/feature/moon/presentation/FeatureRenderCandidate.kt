/*
 * Bundles one lunar feature with its screen position, color, area-label flag and precomputed label
 * layout, so the renderer has everything it needs to draw it.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

import com.sollazo.mobileobservatorypro.astronomy.LunarFeature

internal data class FeatureRenderCandidate(
    val feature: LunarFeature,
    val screenPos: Offset,
    val color: Color,
    val isAreaLabel: Boolean,
    val labelLayout: FeatureLabelLayout,
)
