/*
 * Collects render timings for log output. Callers add nanosecond timings for named sections with
 * recordSection during a frame, then call recordFrame once. recordFrame adds those sums into the
 * window statistics, logs any slow frame with its six costliest sections, and clears the per-frame
 * sums. After sampleWindowFrames frames it logs a summary with average and maximum frame time, the
 * slow and dynamic percentages, the runtime flags and the highest average section costs, then
 * resets the window counters.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import timber.log.Timber
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/**
 * Periodic render-pipeline profiler that aggregates both per-frame and per-section timings.
 */
internal class RenderPipelineProfiler(
    private val enabled: Boolean,
    private val logTag: String = "RenderPipelinePerf",
    private val sampleWindowFrames: Int = 180,
    private val slowFrameThresholdMs: Float = 24f
) {
    /**
     * These window counters go back to zero after each summary log.
     */
    private var frameCount = 0
    private var dynamicFrameCount = 0
    private var slowFrameCount = 0
    private var totalFrameTimeNs = 0L
    private var maxFrameTimeNs = 0L
    /**
     * Starting at 0 lets the first slow frame log at once.
     */
    private var lastSlowLogTimeMs = 0L
    /**
     * Holds the section sums for the current frame only. Every recordFrame call that gets past its
     * early return empties it.
     */
    private val sectionTotals = ConcurrentHashMap<String, Long>(32)
    /**
     * Per-window statistics keyed by section name, kept in insertion order.
     */
    private val sectionStats = LinkedHashMap<String, SectionStats>(64)

    fun recordSection(elapsedNs: Long, name: String) {
        // A negative elapsed time counts as 0. A name recorded more than once in a frame adds up.
        sectionTotals[name] = (sectionTotals[name] ?: INITIAL_VALUE.toLong()) + elapsedNs.coerceAtLeast(0L)
    }

    fun recordFrame(
        frameNumber: Long,
        totalEstimateMs: Float,
        dynamicFrame: Boolean,
        tuningMode: RendererPerformanceMode,
        flags: RendererRuntimeFlags
    ) {
        if (!enabled || !totalEstimateMs.isFinite()) {
            return
        }

        // Converts milliseconds to nanoseconds, for example 16.7 ms becomes 16,700,000 ns.
        val totalFrameNs = (totalEstimateMs * 1_000_000f).toLong()
        frameCount++
        if (dynamicFrame) {
            dynamicFrameCount++
        }
        // The threshold is inclusive, so a 24.0 ms frame counts as slow.
        if (totalEstimateMs >= slowFrameThresholdMs) {
            slowFrameCount++
        }

        totalFrameTimeNs += totalFrameNs.coerceAtLeast(0L)
        maxFrameTimeNs = max(maxFrameTimeNs, totalFrameNs)

        // Each section's frame sum becomes one sample for that section's window total and maximum.
        for ((sectionName, elapsedNs) in sectionTotals) {
            @Suppress("DEPRECATION")
            sectionStats.compute(sectionName) { _, existing ->
                val current = existing ?: SectionStats()
                current.totalNs += elapsedNs
                current.maxNs = max(current.maxNs, elapsedNs)
                current.count++
                current
            }
        }

        if (totalEstimateMs >= slowFrameThresholdMs) {
            val nowMs = System.currentTimeMillis()
            // Slow-frame logs are throttled to at most one per 1500 ms of wall-clock time.
            if (nowMs - lastSlowLogTimeMs >= 1_500L) {
                lastSlowLogTimeMs = nowMs
                val topSections = sectionTotals.entries
                    .sortedByDescending { it.value }
                    .take(6)
                    .joinToString(", ") { (name, valueNs) ->
                        name + "=" + formatMillis(valueNs.toDouble())
                    }
                Timber.tag(logTag).d(
                    "Slow frame #%d: %.1fms (threshold %.1fms) top=[%s]",
                    frameNumber,
                    totalEstimateMs,
                    slowFrameThresholdMs,
                    topSections
                )
            }
        }

        // Section totals cover a single frame, so they start over for the next one.
        sectionTotals.clear()

        // Summary output waits until the window is full.
        if (frameCount < sampleWindowFrames) {
            return
        }

        val averageFrameTimeMs = formatMillis(totalFrameTimeNs.toDouble() / frameCount.toDouble())
        val maxFrameTimeMs = formatMillis(maxFrameTimeNs.toDouble())
        // For example, 9 slow frames out of 180 give 5.0%.
        val slowFramePercent = (slowFrameCount * 100f) / frameCount.toFloat()
        val dynamicPercent = (dynamicFrameCount * 100f) / frameCount.toFloat()
        val topWindowSections = sectionStats.entries
            .map { (name, stats) ->
                val avgNs = stats.totalNs.toDouble() / frameCount.toDouble()
                name to avgNs
            }
            .sortedByDescending { it.second }
            .take(6)
            .joinToString(", ") { (name, avgNs) ->
                "$name=${formatMillis(avgNs)}"
            }

        Timber.tag(logTag).d(
            "FrameWindow end#%d avg=%sms max=%sms slow=%.1f%% dynamic=%.1f%% mode=%s flags[s=%d,e=%d,d=%d,c=%d,a=%d,g=%d,tiles=%d] top=[%s]",
            frameNumber,
            averageFrameTimeMs,
            maxFrameTimeMs,
            slowFramePercent,
            dynamicPercent,
            tuningMode.name,
            flags.skyColorIntervalFrames,
            flags.exposureIntervalFrames,
            flags.datePositionUpdateIntervalFrames,
            flags.centerOffsetIntervalFrames,
            flags.atmosphereTextureIntervalFrames,
            flags.gridLabelIntervalFrames,
            flags.maxFaintStarTiles,
            topWindowSections
        )

        // Window counters reset here, but lastSlowLogTimeMs carries over into the
        // next window.
        frameCount = 0
        dynamicFrameCount = 0
        slowFrameCount = 0
        totalFrameTimeNs = 0L
        maxFrameTimeNs = 0L
        sectionStats.clear()
    }

    private data class SectionStats(
        var totalNs: Long = 0L,
        var maxNs: Long = 0L,
        var count: Int = 0
    )

    private companion object {
        private const val INITIAL_VALUE = 0

        /**
         * Converts nanoseconds to milliseconds with two decimals. Locale.US keeps the decimal
         * separator a dot.
         */
        private fun formatMillis(nanos: Double): String {
            return String.format(Locale.US, "%.2f", nanos / 1_000_000.0)
        }
    }
}
