/*
 * Defines three preset bundles of renderer pacing values. Each bundle holds frame intervals for
 * sky color, exposure, positions, center offset, atmosphere texture and grid labels, plus
 * millisecond intervals for the info overlay and the live time push, plus faint star tile
 * settings. The presets differ only in the intervals and the faint star magnitude penalty. All
 * three use sampling step 1 and no tile cap (Int.MAX_VALUE).
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Runtime rendering controls with preset levels.
 */
data class RendererRuntimeFlags(
    val skyColorIntervalFrames: Int,
    val exposureIntervalFrames: Int,
    val datePositionUpdateIntervalFrames: Int,
    val centerOffsetIntervalFrames: Int,
    val atmosphereTextureIntervalFrames: Int,
    val gridLabelIntervalFrames: Int,
    val infoOverlayIntervalMs: Long,
    val modelLiveTimePushIntervalMs: Long,
    val faintStarTileSamplingStep: Int,
    val maxFaintStarTiles: Int,
    val faintStarMagnitudePenalty: Float
) {
    companion object {
        /**
         * Holds the smallest intervals of the three, one frame for each, and no magnitude penalty.
         */
        val LOW_QUALITY = RendererRuntimeFlags(
            skyColorIntervalFrames = 1,
            exposureIntervalFrames = 1,
            datePositionUpdateIntervalFrames = 1,
            centerOffsetIntervalFrames = 1,
            atmosphereTextureIntervalFrames = 1,
            gridLabelIntervalFrames = 1,
            infoOverlayIntervalMs = 200L,
            modelLiveTimePushIntervalMs = 1000L,
            faintStarTileSamplingStep = 1,
            maxFaintStarTiles = Int.MAX_VALUE,
            faintStarMagnitudePenalty = 0f
        )
        /**
         * Doubles every frame interval of the low preset and adds a 0.35 penalty.
         */
        val MEDIUM_QUALITY = RendererRuntimeFlags(
            skyColorIntervalFrames = 2,
            exposureIntervalFrames = 2,
            datePositionUpdateIntervalFrames = 2,
            centerOffsetIntervalFrames = 2,
            atmosphereTextureIntervalFrames = 2,
            gridLabelIntervalFrames = 2,
            infoOverlayIntervalMs = 250L,
            modelLiveTimePushIntervalMs = 1400L,
            faintStarTileSamplingStep = 1,
            maxFaintStarTiles = Int.MAX_VALUE,
            faintStarMagnitudePenalty = 0.35f
        )
        /**
         * Holds the largest intervals, three or four frames, and the largest penalty, 0.8.
         */
        val HIGH_QUALITY = RendererRuntimeFlags(
            skyColorIntervalFrames = 4,
            exposureIntervalFrames = 4,
            datePositionUpdateIntervalFrames = 3,
            centerOffsetIntervalFrames = 3,
            atmosphereTextureIntervalFrames = 4,
            gridLabelIntervalFrames = 4,
            infoOverlayIntervalMs = 350L,
            modelLiveTimePushIntervalMs = 2200L,
            faintStarTileSamplingStep = 1,
            maxFaintStarTiles = Int.MAX_VALUE,
            faintStarMagnitudePenalty = 0.8f
        )
    }
}
