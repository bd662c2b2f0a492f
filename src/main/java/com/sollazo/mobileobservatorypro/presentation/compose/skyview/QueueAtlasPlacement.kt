/*
 * Sends the selected placement row and its atlas frame to the sky view as a frame event, then
 * requests a redraw. Atlas pixel rectangles become normalized texture coordinates, and each
 * divisor is clamped to at least 1, so a zero atlas size cannot divide by zero. When the row or
 * the frame is missing, it instead queues the same code-2 action runnable that GlDisposeEffect
 * uses.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewFrameEvent
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import unnamed.SkyViewActionRunnable

suspend fun queueAtlasPlacement(
    frame: DeepSkyAtlasFrame?,
    gl: SkyViewOpenGL?,
    row: MutableState<DeepSkyPlacementRow?>,
    visible: MutableState<Boolean>,
) {
    val selectedRow = row.value
    // If a row and a frame exist but the view is null, nothing is queued at all.
    if (selectedRow != null && frame != null) {
        if (gl != null) {
            // Example: x=256, width=128, atlasWidth=1024 gives u0=0.25 and u1=0.375; aspectRatio
            // is height over width, so 64 by 128 gives 0.5.
            gl.queueEvent(
                SkyViewFrameEvent(
                    skyViewOpenGL = gl,
                    visible = visible.value,
                    targetRa = selectedRow.targetRa,
                    targetDec = selectedRow.targetDec,
                    transform = selectedRow.transform,
                    mirror = selectedRow.mirror,
                    overlayAlpha = selectedRow.overlayAlpha,
                    reserved0 = selectedRow.reserved0,
                    reserved1 = selectedRow.reserved1,
                    u0 = frame.x / frame.atlasWidth.coerceAtLeast(1f),
                    v0 = frame.y / frame.atlasHeight.coerceAtLeast(1f),
                    u1 = (frame.x + frame.width) / frame.atlasWidth.coerceAtLeast(1f),
                    v1 = (frame.y + frame.height) / frame.atlasHeight.coerceAtLeast(1f),
                    texturePath = frame.atlasTextureName,
                    aspectRatio = frame.height / frame.width.coerceAtLeast(1f),
                ),
            )
            gl.requestRedraw()
        }
    } else {
        gl?.queueEvent(
            SkyViewActionRunnable(gl, 2),
        )
        gl?.requestRedraw()
    }
}
