/*
 * Chooses the HIGH, MEDIUM or LOW runtime flag preset for every frame. Finite frame-time estimates
 * go into a ring buffer of the last 45 samples. In AUTO mode, once at least 12 samples exist,
 * their average updates a slow streak and a fast streak. These streaks move the current tier one
 * step at a time, with longer streaks needed for upgrades than for downgrades. HIGH_END and
 * LOW_END modes force the tier directly. Low-RAM devices start at MEDIUM instead of HIGH.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.max

/**
 * State holder for the renderer adaptive-performance loop.
 */
internal class RendererPerformanceController(private val lowRamDevice: Boolean) {
    /**
     * Ring buffer of recent frame times in milliseconds.
     */
    private val frameTimeSamples = FloatArray(45)
    private var sampleCount = 0
    private var sampleCursor = 0
    private var slowStreak = 0
    private var fastStreak = 0
    private var currentTier: RendererPerformanceTier =
        if (lowRamDevice) RendererPerformanceTier.MEDIUM else RendererPerformanceTier.HIGH

    fun selectFlags(
        totalEstimateMs: Float,
        dynamicFrame: Boolean,
        tuningMode: RendererPerformanceMode
    ): RendererRuntimeFlags {
        if (totalEstimateMs.isFinite()) {
            frameTimeSamples[sampleCursor] = totalEstimateMs
            // The cursor wraps at 45. sampleCount stops at 45, so the averaging loop below always
            // covers exactly the filled slots.
            sampleCursor = (sampleCursor + 1) % frameTimeSamples.size
            sampleCount = max(sampleCount + 1, 1).coerceAtMost(frameTimeSamples.size)
        }

        // Forced modes overwrite currentTier, so returning to AUTO resumes from the forced tier
        // with the streaks as they were left.
        currentTier = when (tuningMode) {
            RendererPerformanceMode.HIGH_END -> RendererPerformanceTier.HIGH
            RendererPerformanceMode.LOW_END -> RendererPerformanceTier.LOW
            RendererPerformanceMode.AUTO -> {
                // With fewer than 12 samples the current tier is kept.
                if (sampleCount < 12) {
                    currentTier
                } else {
                    val averageFrameTimeMs = if (sampleCount > 0) {
                        var totalFrameTimeMs = 0f
                        for (index in 0 until sampleCount) {
                            totalFrameTimeMs += frameTimeSamples[index]
                        }
                        totalFrameTimeMs / sampleCount.toFloat()
                    } else {
                        0f
                    }
                    // Dynamic frames use thresholds 2 to 4 ms lower.
                    val recentlyTight = if (dynamicFrame) 18f else 20f
                    val recentlySlow = if (dynamicFrame) 28f else 32f
                    val drasticallySlow = if (dynamicFrame) 38f else 42f
                    val recentlyFast = if (dynamicFrame) 24f else 26f

                    val slow = averageFrameTimeMs > recentlySlow
                    val drastic = averageFrameTimeMs > drasticallySlow
                    val fastEnough = averageFrameTimeMs < recentlyFast
                    val tight = averageFrameTimeMs < recentlyTight

                    // A slow average adds to slowStreak and decays fastStreak. A fast average does
                    // the reverse. An average in between decays both: for example, 30 ms on a
                    // non-dynamic frame is neither above 32 nor below 26.
                    if (slow) {
                        slowStreak++
                        fastStreak = max(fastStreak - 1, 0)
                    } else if (fastEnough) {
                        fastStreak++
                        slowStreak = max(slowStreak - 1, 0)
                    } else {
                        slowStreak = max(slowStreak - 1, 0)
                        fastStreak = max(fastStreak - 1, 0)
                    }

                    // HIGH drops after 8 slow averages in a row. MEDIUM drops only when the
                    // average also exceeds 42 ms (38 ms if dynamic) with a streak of 14. MEDIUM
                    // rises after 40 fast averages that are also below 20 ms (18 ms if dynamic).
                    // LOW rises after 70. AUTO never jumps between HIGH and LOW in one call.
                    when (currentTier) {
                        RendererPerformanceTier.HIGH -> {
                            if (slowStreak >= 8) {
                                RendererPerformanceTier.MEDIUM
                            } else {
                                RendererPerformanceTier.HIGH
                            }
                        }

                        RendererPerformanceTier.MEDIUM -> {
                            if (drastic && slowStreak >= 14) {
                                RendererPerformanceTier.LOW
                            } else if (tight && fastStreak >= 40) {
                                RendererPerformanceTier.HIGH
                            } else {
                                RendererPerformanceTier.MEDIUM
                            }
                        }

                        RendererPerformanceTier.LOW -> {
                            if (fastEnough && fastStreak >= 70) {
                                RendererPerformanceTier.MEDIUM
                            } else {
                                RendererPerformanceTier.LOW
                            }
                        }
                    }
                }
            }
        }

        return when (currentTier) {
            RendererPerformanceTier.HIGH -> RendererRuntimeFlags.HIGH_QUALITY
            RendererPerformanceTier.MEDIUM -> RendererRuntimeFlags.MEDIUM_QUALITY
            RendererPerformanceTier.LOW -> RendererRuntimeFlags.LOW_QUALITY
        }
    }
}
