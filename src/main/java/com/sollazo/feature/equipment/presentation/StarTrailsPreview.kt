/*
 * Renders a star-trails preview and publishes it with refreshed preview metadata. It raises a busy
 * flag, sizes the bitmap from the framing field of view, renders under renderMutex while streaming
 * progress, then stores the result. Cancellation propagates, other failures clear the bitmap, and
 * finally resets the flag and progress on every path.
 */
package com.sollazo.feature.equipment.presentation

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal suspend fun AstroCalculatorsViewModel.generateStarTrailsPreview() {
    starTrailsFlag.update { true }
    starTrailsTotalProgress.update { 0f }
    try {
        val state = uiStateFlow.value
        val framing = state.dsoFraming
        // With no framing there is nothing to size, so the preview is abandoned.
        if (framing == null) {
            starTrailsFlag.update { false }
            return
        }
        val obj = state.selectedObject
        // Arcminutes to degrees, e.g. 120 arcmin gives 2.0.
        val hfov = framing.fovWidthArcmin / 60.0
        val aspect = framing.fovWidthArcmin / framing.fovHeightArcmin
        val bmpW: Int
        val bmpH: Int
        val maxDim = 2048
        // The longer side of the preview gets maxDim pixels, the shorter one keeps the aspect ratio
        if (aspect >= 1.0) {
            bmpW = maxDim
            // E.g. 90x60 arcmin gives aspect 1.5, so 2048x1365; coerceAtLeast keeps extreme ratios
            // at one pixel or more.
            bmpH = (maxDim / aspect).toInt().coerceAtLeast(1)
        } else {
            bmpW = (maxDim * aspect).toInt().coerceAtLeast(1)
            bmpH = maxDim
        }
        // Only one render runs through the interactor at a time; a second call waits here.
        val bitmap = renderMutex.withLock {
            interactor.renderFramedBitmap(
                selectedObject = obj,
                durationMinutes = state.starTrailsExposure,
                hfovDeg = hfov,
                widthPx = bmpW,
                heightPx = bmpH,
                onTotalProgress = { p -> starTrailsTotalProgress.value = p },
            )
        }
        starTrailsBitmap.update { bitmap }
        if (bitmap != null) {
            // Sky coordinates carry over from the previous metadata, or fall back to 0.0.
            val ds = declinationState.value
            declinationState.value = FovPreviewMetadata(
                targetLabel = obj.displayName,
                centerRaRadians = ds?.centerRaRadians ?: 0.0,
                centerDecRadians = ds?.centerDecRadians ?: 0.0,
                centerAzDegrees = ds?.centerAzDegrees ?: 0.0,
                centerAltDegrees = ds?.centerAltDegrees ?: 0.0,
                dateTime = equipmentPresetsFlow.value,
                locationLabel = framingPresetsFlow.value,
                telescopeLabel = formatEquipmentLabel(state),
                fovDegrees = hfov,
                fovVDegrees = framing.fovHeightArcmin / 60.0,
                exposureMinutes = state.starTrailsExposure,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic handler below does not swallow cancellation.
        throw e
    } catch (e: Exception) {
        // Any error drops the preview rather than leaving a stale bitmap.
        starTrailsBitmap.update { null }
    } finally {
        starTrailsFlag.update { false }
        starTrailsTotalProgress.update { 0f }
    }
}
