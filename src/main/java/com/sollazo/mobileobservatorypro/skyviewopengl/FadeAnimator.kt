/*
 * Eases alpha from its current value toward targetAlpha over durationMs, reading a millisecond
 * clock on each updateAlpha call; callers set targetAlpha and keep polling.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import unnamed.CommonHelpers
import kotlin.math.min

class FadeAnimator(val durationMs: Float = 300f, initialAlpha: Float = 1f, val timeSourceMs: () -> Long = {System.nanoTime() / 1_000_000}) {
    var startTimeMs: Long = 0L
    var startAlpha = initialAlpha
    var targetAlpha = initialAlpha
    var currentAlpha = initialAlpha

    fun updateAlpha(): Float {
        if (currentAlpha == targetAlpha) return currentAlpha

        val now = timeSourceMs()
        // A start time of zero means no fade is under way, so the first call after a target change
        // records the clock and the starting alpha.
        if (startTimeMs == 0L) {
            startTimeMs = now
            startAlpha = currentAlpha
        }

        val deltaTime = now - startTimeMs
        val progress = min(deltaTime / durationMs, 1f)

        currentAlpha = CommonHelpers.scaleOffset(targetAlpha, startAlpha, progress, startAlpha)

        if (progress >= 1f) {
            currentAlpha = targetAlpha
            startTimeMs = 0L
        }

        return currentAlpha
    }

    companion object {
        @JvmStatic
        fun isActive(animator: FadeAnimator): Boolean {
            // The animator stays active while visible above 0.01 or while it is still moving.
            return animator.currentAlpha > 0.01f || animator.currentAlpha != animator.targetAlpha
        }
    }
}
