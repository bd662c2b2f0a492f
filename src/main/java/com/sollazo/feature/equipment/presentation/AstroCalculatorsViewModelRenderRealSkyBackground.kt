/*
 * Renders the real-sky image behind the field-of-view preview and publishes it with a
 * below-horizon flag and, on success, preview metadata. It waits briefly unless skipDelay is set
 * and stops if the feature is off. It then sizes a bitmap to the field's aspect ratio and picks
 * the interactor call that matches the kind of selection. The render runs under renderMutex, the
 * lock the thumbnail renderer also uses. realSkyLoading is true only while the try block runs and
 * is reset in finally on every exit.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

private suspend fun AstroCalculatorsViewModel.renderRealSkyBackground(skipDelay: Boolean) {
    // delay suspends and can be cancelled, so cancelling the calling coroutine during the wait
    // ends the call before any flag changes.
    if (!skipDelay) delay(500)
    if (!realSkyEnabled.value) return
    
    realSkyLoading.update { true }
    try {
        val state = uiStateFlow.value
        // This return happens inside the try, so finally still resets realSkyLoading to false.
        val framing = state.dsoFraming ?: return
        
        val wDeg = framing.widthArcmin / 60.0
        val hDeg = framing.heightArcmin / 60.0
        
        // The longer side gets 2048 pixels. For example, 120×80 arcmin gives 2.0×1.333 degrees and
        // an aspect of 1.5, so the bitmap is 2048×1365.
        val aspect = wDeg / hDeg
        val base = 2048
        val bmpWidth: Int
        val bmpHeight: Int
        if (aspect >= 1.0) {
            bmpWidth = base
            // coerceAtLeast(1) keeps a very wide field from rounding the short side down to zero
            // pixels.
            bmpHeight = (base / aspect).toInt().coerceAtLeast(1)
        } else {
            bmpWidth = (base * aspect).toInt().coerceAtLeast(1)
            bmpHeight = base
        }
        
        try {
            val result: FovRenderResult = renderMutex.withLock {
                when (val sel = state.selectedFramingObject) {
                    is SelectedFramingObject.Preset ->
                        interactor.calculateForObject(
                            sel.framingObject,
                            wDeg,
                            hDeg,
                            bmpWidth,
                            bmpHeight,
                            state.realSkyExposureCompensation
                        )
                    is SelectedFramingObject.CustomCoordinates ->
                        interactor.calculateFraming(
                            sel.raRadians,
                            sel.decRadians,
                            wDeg,
                            hDeg,
                            bmpWidth,
                            bmpHeight,
                            state.realSkyExposureCompensation
                        )
                    is SelectedFramingObject.SearchResult ->
                        interactor.calculateForName(
                            sel.celestialObjectId,
                            wDeg,
                            hDeg,
                            bmpWidth,
                            bmpHeight,
                            state.realSkyExposureCompensation
                        )
                }
            }

            realSkyBitmap.update { result.bitmap }
            showBelowHorizonWarning.update { result.isBelowHorizon }
            // Metadata is replaced only when a bitmap came back, so without one the earlier
            // metadata stays as it was.
            if (result.bitmap != null) {
                declinationState.value = FovPreviewMetadata(
                    objectName = state.selectedFramingObject.displayName,
                    centerRaRadians = result.centerRaRadians,
                    centerDecRadians = result.centerDecRadians,
                    centerAzDegrees = result.centerAzDegrees,
                    centerAltDegrees = result.centerAltDegrees,
                    hasEquipmentPresets = equipmentPresetsFlow.value,
                    hasFramingPresets = framingPresetsFlow.value,
                    equipmentSummary = formatEquipmentLabel(state),
                    widthDeg = wDeg,
                    heightDeg = hDeg,
                    limitingMagnitude = null
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it stops the coroutine instead of being handled as a
            // render failure.
            if (e is CancellationException) throw e
            // On failure the bitmap and the below-horizon flag are reset together.
            realSkyBitmap.update { null }
            showBelowHorizonWarning.update { false }
        }
    } finally {
        realSkyLoading.update { false }
    }
}
