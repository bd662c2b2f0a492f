package com.sollazo.mobileobservatorypro.opengl

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.data.service.horizontalPositionOf
import com.sollazo.mobileobservatorypro.opengl3.PixelBufferGL3
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import java.nio.IntBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Offscreen picture of one body (written from its callers, the planet images and the rise-set
 * widget): the sky map's drawer looking at the body from the observer, a given field across, drawn
 * into a pixel buffer of [width] x [height]. Made, drawn and destroyed on one thread, which owns
 * the buffer's GL context.
 */
class PlanetOpenGLPixelBuffer(private val width: Int, private val height: Int) {
    private val pixelBuffer = PixelBufferGL3.createNew(width, height)

    /**
     * Aims at [celestialObject] at [position] with [fovDeg] degrees across. [quality] and
     * [rotation] are the callers' detail level and roll; the sky drawer has one detail level and
     * draws with the zenith up. False when there is no GL context or the body's place is unknown.
     */
    fun initialize(
        celestialObject: CelestialObject,
        quality: Int,
        rotation: Int,
        fovDeg: Float,
        position: DatePosition,
        context: Context
    ): Boolean {
        val buffer = pixelBuffer ?: return false
        val jdPosition = JDPosition(position)
        val (azimuth, altitude) = horizontalPositionOf(context, celestialObject, jdPosition, true) ?: return false
        val drawer = SkyViewOpenGLDrawer(context, JDPositionViewModel())
        drawer.requestRefresh(jdPosition, true)
        drawer.updateView(1f, 0f, floatArrayOf(azimuth.toFloat(), altitude.toFloat()), floatArrayOf(width / 2f, height / 2f))
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(context, loader, drawer, true)
        renderer.setCamera(
            Math.toDegrees(azimuth).toFloat(),
            Math.toDegrees(altitude).toFloat(),
            fovDeg,
            width,
            height,
            CameraFovAxis.HORIZONTAL
        )
        buffer.setRenderer(renderer)
        return true
    }

    /** Draws a frame into [inBitmap] (through [inBuffer]); null before initialize or on a GL failure. */
    fun computeBitmap(inBitmap: Bitmap?, inBuffer: IntBuffer?): Bitmap? = pixelBuffer?.computeBitmap(inBitmap, inBuffer)

    fun destroy() {
        pixelBuffer?.destroy()
    }
}
