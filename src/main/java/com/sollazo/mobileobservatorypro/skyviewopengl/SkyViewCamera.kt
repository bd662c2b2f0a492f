package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.Matrix
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * The sky view's camera (SkyViewOpenGLRenderer.camera): it looks from the centre of the celestial
 * sphere at a right ascension and declination, with north up and a field of view across one screen
 * axis, and projects sky directions onto the screen as the GL pipeline does (perspective).
 */
class SkyViewCamera {
    var rightAscensionDeg = 0f
    var declinationDeg = 0f
    var fieldOfViewDeg = 60f
    var fovAxis = CameraFovAxis.VERTICAL
    var width = 1
    var height = 1

    @JvmField val viewMatrix = FloatArray(16)
    @JvmField val projectionMatrix = FloatArray(16)
    @JvmField val viewProjectionMatrix = FloatArray(16)

    private val direction = FloatArray(4)
    private val clip = FloatArray(4)

    init {
        update()
    }

    val aspectRatio: Float
        get() = width / height.toFloat()

    /** Vertical field of view in degrees, whichever axis the field of view was given for. */
    val verticalFieldOfViewDeg: Float
        get() = when (fovAxis) {
            CameraFovAxis.VERTICAL -> fieldOfViewDeg
            CameraFovAxis.HORIZONTAL ->
                Math.toDegrees(2.0 * atan(tan(Math.toRadians(fieldOfViewDeg / 2.0)) / aspectRatio)).toFloat()
        }

    fun set(raDeg: Float, decDeg: Float, fovDeg: Float, width: Int, height: Int, axis: CameraFovAxis) {
        rightAscensionDeg = raDeg
        declinationDeg = decDeg
        fieldOfViewDeg = fovDeg
        this.width = width.coerceAtLeast(1)
        this.height = height.coerceAtLeast(1)
        fovAxis = axis
        update()
    }

    /** Recomputes the view and projection matrices from the current direction, field and size. */
    fun update() {
        unitVector(rightAscensionDeg, declinationDeg, direction)
        val ra = Math.toRadians(rightAscensionDeg.toDouble())
        // At the poles north is undefined: up then points away from the right ascension looked at.
        val nearPole = abs(declinationDeg) > 89.9f
        val upX = if (nearPole) (-cos(ra) * Math.signum(declinationDeg)).toFloat() else 0f
        val upY = if (nearPole) (-sin(ra) * Math.signum(declinationDeg)).toFloat() else 0f
        val upZ = if (nearPole) 0f else 1f
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 0f, direction[0], direction[1], direction[2], upX, upY, upZ)
        Matrix.perspectiveM(projectionMatrix, 0, verticalFieldOfViewDeg, aspectRatio, NEAR, FAR)
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    /**
     * Screen position in pixels (origin top left) of the direction ([raDeg], [decDeg]) in [out].
     * Returns false for a direction behind the camera.
     */
    fun project(raDeg: Float, decDeg: Float, out: FloatArray): Boolean {
        unitVector(raDeg, decDeg, direction)
        Matrix.multiplyMV(clip, 0, viewProjectionMatrix, 0, direction, 0)
        val w = clip[3]
        if (w <= 0f) return false
        out[0] = (clip[0] / w + 1f) * 0.5f * width
        out[1] = (1f - clip[1] / w) * 0.5f * height
        return true
    }

    private fun unitVector(raDeg: Float, decDeg: Float, result: FloatArray) {
        val ra = Math.toRadians(raDeg.toDouble())
        val dec = Math.toRadians(decDeg.toDouble())
        result[0] = (cos(dec) * cos(ra)).toFloat()
        result[1] = (cos(dec) * sin(ra)).toFloat()
        result[2] = sin(dec).toFloat()
        result[3] = 1f
    }

    companion object {
        private const val NEAR = 0.01f
        private const val FAR = 10f
    }
}
