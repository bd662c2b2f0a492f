/*
 * Holds an object-name label's text, bounds and baseline, with its anchor point, leader-line
 * endpoints and a flag for drawing the leader.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.graphics.RectF

internal data class ObjectNameLabelLayout(
    val text: String,
    val bounds: RectF,
    val baselineY: Float,
    val anchorX: Float,
    val anchorY: Float,
    val leaderStartX: Float,
    val leaderStartY: Float,
    val leaderX: Float,
    val leaderY: Float,
    val drawLeader: Boolean,
)
