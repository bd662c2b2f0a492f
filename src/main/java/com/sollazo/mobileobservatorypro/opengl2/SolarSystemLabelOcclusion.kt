/*
 * Decides whether a Solar System label is hidden by a nearer body, working on positions already
 * projected to screen pixels. The horizontal-label check first tests the anchor as a padded point
 * and then tests the label box. In both tests each occluder is reduced to a circle and filtered by
 * the shared depth and size rule. A separate world-space test checks whether the segment from the
 * eye to a point crosses a sphere. Nothing is stored between calls.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.graphics.RectF

/**
 * Lightweight screen-space occlusion helper for Solar System labels.
 *
 * It answers "is this label hidden by a nearer opaque or semi-opaque body?"
 * using already-projected screen positions.
 */
object SolarSystemLabelOcclusion {
    /**
     * The box sits to the right of the anchor, starting at its edge and centred on it vertically;
     * an anchor at (200, 300) with radius 5 and a 40 by 12 label gives a box from x 205 to 245 and
     * y 294 to 306.
     */
    fun isHorizontalLabelOccluded(
        anchorScreenX: Float,
        anchorScreenY: Float,
        anchorRadiusPx: Float,
        labelWidthPx: Float,
        labelHeightPx: Float,
        distanceToEye: Float,
        occluders: List<SolarSystemLabelOccluder>,
        pointPaddingPx: Float = 0f,
        labelPaddingPx: Float = 0f
    ): Boolean {
        val safeAnchorRadius = anchorRadiusPx.coerceAtLeast(0f)
        // The anchor radius widens the point padding, so an occluder touching the marker hides the
        // label before its box is tested.
        if (isPointOccluded(
                screenX = anchorScreenX,
                screenY = anchorScreenY,
                distanceToEye = distanceToEye,
                occluders = occluders,
                paddingPx = safeAnchorRadius + pointPaddingPx
            )
        ) {
            return true
        }

        val safeLabelHeight = labelHeightPx.coerceAtLeast(0f)
        val safeLabelWidth = labelWidthPx.coerceAtLeast(0f)
        val top = anchorScreenY - safeLabelHeight * 0.5f
        val bottom = anchorScreenY + safeLabelHeight * 0.5f
        val left = anchorScreenX + safeAnchorRadius
        val right = left + safeLabelWidth
        return isRectOccluded(
            left = left,
            top = top,
            right = right,
            bottom = bottom,
            distanceToEye = distanceToEye,
            occluders = occluders,
            paddingPx = labelPaddingPx
        )
    }

    fun isPointOccluded(
        screenX: Float,
        screenY: Float,
        distanceToEye: Float,
        occluders: List<SolarSystemLabelOccluder>,
        paddingPx: Float = 0f
    ): Boolean {
        if (distanceToEye <= 0f || occluders.isEmpty()) return false
        return occluders.any { occluder ->
            if (!isOccluderInRange(distanceToEye, occluder)) return@any false
            val dx = screenX - occluder.screenX
            val dy = screenY - occluder.screenY
            val radius = occluder.radiusPx + paddingPx
            // For a point at (100, 100) and an occluder at (110, 100) with radius 8 and padding 3,
            // 100 <= 121, so the point is hidden.
            dx * dx + dy * dy <= radius * radius
        }
    }

    fun isRectOccluded(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        distanceToEye: Float,
        occluders: List<SolarSystemLabelOccluder>,
        paddingPx: Float = 0f
    ): Boolean {
        if (distanceToEye <= 0f || occluders.isEmpty()) return false
        return occluders.any { occluder ->
            if (!isOccluderInRange(distanceToEye, occluder)) return@any false
            // Clamping the occluder centre into the box finds the box's nearest point, so a centre
            // inside the box always hides it once it passes the range filter; coerceIn throws if
            // left > right or top > bottom.
            val nearestX = occluder.screenX.coerceIn(left, right)
            val nearestY = occluder.screenY.coerceIn(top, bottom)
            val dx = occluder.screenX - nearestX
            val dy = occluder.screenY - nearestY
            val radius = occluder.radiusPx + paddingPx
            dx * dx + dy * dy <= radius * radius
        }
    }

    fun isRectOccluded(
        rect: RectF,
        distanceToEye: Float,
        occluders: List<SolarSystemLabelOccluder>,
        paddingPx: Float = 0f
    ): Boolean = isRectOccluded(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom,
        distanceToEye = distanceToEye,
        occluders = occluders,
        paddingPx = paddingPx
    )

    /**
     * Returns true when a world-space point is behind an opaque sphere from the eye's point of view,
     * i.e. when the segment from the eye to the point passes within the (padded) sphere radius.
     */
    fun isWorldPointOccludedBySphere(
        pointX: Float,
        pointY: Float,
        pointZ: Float,
        eyeX: Float,
        eyeY: Float,
        eyeZ: Float,
        sphereCenterX: Float,
        sphereCenterY: Float,
        sphereCenterZ: Float,
        sphereRadius: Float,
        padding: Float = 0f
    ): Boolean {
        val radius = (sphereRadius + padding).coerceAtLeast(0f)
        if (radius <= 0f) return false

        val segmentX = pointX - eyeX
        val segmentY = pointY - eyeY
        val segmentZ = pointZ - eyeZ
        val segmentLengthSq = segmentX * segmentX + segmentY * segmentY + segmentZ * segmentZ
        // A point at the eye has no segment and counts as visible.
        if (segmentLengthSq <= 1.0e-8f) return false

        val toCenterX = sphereCenterX - eyeX
        val toCenterY = sphereCenterY - eyeY
        val toCenterZ = sphereCenterZ - eyeZ
        val projection = (toCenterX * segmentX + toCenterY * segmentY + toCenterZ * segmentZ) / segmentLengthSq
        // Projection is where the sphere centre falls along the eye-to-point segment, as a
        // fraction of its length; only a centre strictly between the eye and the point can block
        // it, so spheres behind the eye or beyond the point are ignored.
        if (projection <= 0f || projection >= 1f) return false

        val closestX = eyeX + segmentX * projection
        val closestY = eyeY + segmentY * projection
        val closestZ = eyeZ + segmentZ * projection
        val distanceX = sphereCenterX - closestX
        val distanceY = sphereCenterY - closestY
        val distanceZ = sphereCenterZ - closestZ
        return distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ <= radius * radius
    }

    /**
     * Counts only occluders with positive depth, a radius over 2 pixels, and a depth strictly
     * nearer the eye than the tested item.
     */
    private fun isOccluderInRange(distanceToEye: Float, occluder: SolarSystemLabelOccluder): Boolean {
        return occluder.distanceToEye > 0f &&
            occluder.radiusPx > 2f &&
            distanceToEye > occluder.distanceToEye
    }
}
