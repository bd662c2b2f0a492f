/*
 * Snapshot of a diagram touch: the screen offset, the DatePosition at that point, its sun events
 * and whether the touch is active.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import androidx.compose.ui.geometry.Offset
import com.sollazo.mobileobservatorypro.DatePosition

/**
 * Immutable touch/interaction state for the twilight diagram.
 */
data class DiagramTouchState(
    val position: Offset,
    val datePosition: DatePosition,
    val events: TouchEventDetails,
    val isActive: Boolean = true,
) {
    companion object {
        /**
         * Starting state: inactive, at the origin, with the empty event set.
         */
        val Initial = DiagramTouchState(Offset.Zero, DatePosition(), TouchEventDetails.empty, false)
    }
}
