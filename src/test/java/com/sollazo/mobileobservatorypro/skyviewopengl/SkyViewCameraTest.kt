package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.tan

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewCameraTest {

    private fun offsetPx(angleDeg: Double, halfFovDeg: Double, halfSizePx: Double) =
        halfSizePx * tan(Math.toRadians(angleDeg)) / tan(Math.toRadians(halfFovDeg))

    @Test
    fun starsProjectAroundTheViewDirectionWithNorthUpAndEastLeft() {
        val camera = SkyViewCamera()
        camera.set(90f, 0f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
        val out = FloatArray(2)

        assertTrue(camera.project(90f, 0f, out))
        assertEquals(500f, out[0], 0.5f)
        assertEquals(500f, out[1], 0.5f)

        // 10 degrees north of the centre: up on the screen
        assertTrue(camera.project(90f, 10f, out))
        assertEquals(500f, out[0], 0.5f)
        assertEquals(500 - offsetPx(10.0, 30.0, 500.0), out[1].toDouble(), 0.5)

        // 10 degrees more right ascension (east): to the left, as seen from inside the sphere
        assertTrue(camera.project(100f, 0f, out))
        assertEquals(500 - offsetPx(10.0, 30.0, 500.0), out[0].toDouble(), 0.5)
        assertEquals(500f, out[1], 0.5f)

        // The opposite side of the sky is behind the camera
        assertFalse(camera.project(270f, 0f, out))
    }

    @Test
    fun horizontalFieldOfViewSpansTheScreenWidth() {
        val camera = SkyViewCamera()
        camera.set(0f, 45f, 60f, 2000, 1000, CameraFovAxis.HORIZONTAL)
        val out = FloatArray(2)

        assertTrue(camera.project(0f, 45f, out))
        assertEquals(1000f, out[0], 0.5f)
        assertEquals(500f, out[1], 0.5f)

        // 60 degrees across a 2:1 screen leaves tan(half vertical field) = tan 30 / 2, so a star
        // 10 degrees north of the centre lies 500 * tan 10 / (tan 30 / 2) px above it
        assertTrue(camera.project(0f, 55f, out))
        assertEquals(500 - 500 * tan(Math.toRadians(10.0)) / (tan(Math.toRadians(30.0)) / 2), out[1].toDouble(), 0.5)
        assertEquals(1000f, out[0], 0.5f)
    }
}
