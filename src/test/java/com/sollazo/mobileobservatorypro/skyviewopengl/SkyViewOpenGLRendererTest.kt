package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import android.opengl.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/** The sky map's renderer as the sky view wires it (view, loader, drawer); no GPU draws under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewOpenGLRendererTest {

    @Test
    fun rendererAimsTheViewAndTheDrawerTakesTheSurfaceAndField() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)

        // Looking at RA 90, Dec 0 with 60 degrees across a 1000 x 500 surface
        renderer.setCamera(90f, 0f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        val out = FloatArray(2)
        assertTrue(renderer.camera.project(90f, 0f, out))
        assertEquals(500f, out[0], 0.5f)
        assertEquals(250f, out[1], 0.5f)
        // A star 10 degrees east of the centre lies left of it, by tan(10)/tan(30) of the half width
        assertTrue(renderer.camera.project(100f, 0f, out))
        assertEquals(500 - 500 * tan(Math.toRadians(10.0)) / tan(Math.toRadians(30.0)), out[0].toDouble(), 0.5)
        assertEquals(1000, drawer.viewportWidthPx)
        assertEquals(500, drawer.viewportHeightPx)
        assertEquals(60f, drawer.fieldOfView, 0f)
    }

    @Test
    fun inLiveModeTheCameraFollowsTheDevicesHorizontalDirection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        drawer.state.jdPosition.latitudeRad = Math.toRadians(50.0)
        val lstDeg = Math.toDegrees(drawer.state.jdPosition.siderealTime).mod(360.0)
        renderer.liveModeEnabled = true

        // Held straight up: the zenith, at Dec = latitude on the local meridian
        renderer.cameraAltitude = (Math.PI / 2).toFloat()
        renderer.drawEye(1f, activity)
        assertEquals(50.0, renderer.camera.declinationDeg.toDouble(), 0.01)
        // Held level towards the south (azimuth from south 0): the meridian 40 degrees below the equator
        renderer.cameraAzimuth = 0f
        renderer.cameraAltitude = 0f
        renderer.drawEye(1f, activity)
        assertEquals(-40.0, renderer.camera.declinationDeg.toDouble(), 0.01)
        assertEquals(lstDeg, renderer.camera.rightAscensionDeg.toDouble(), 0.01)
        // Towards the west (azimuth from south 90): on the equator, six hours west of the meridian
        renderer.cameraAzimuth = (Math.PI / 2).toFloat()
        renderer.drawEye(1f, activity)
        assertEquals(0.0, renderer.camera.declinationDeg.toDouble(), 0.01)
        assertEquals((lstDeg - 90.0).mod(360.0), renderer.camera.rightAscensionDeg.toDouble(), 0.01)
    }

    @Test
    fun aFrameProjectsTheAimedStarToTheCentreAndTheHorizonAsTheEphemerisDoes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        // Munich, 2024-04-01 ~21:36 UT, handed to the drawer as an event view does
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.longitudeRad = Math.toRadians(11.6)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        val position = drawer.state.jdPosition

        // Arcturus (RA 213.9 deg, Dec +19.2 deg), 60 degrees across a 1000 x 500 surface
        renderer.setCamera(213.9f, 19.2f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        renderer.drawEye(1f, activity)
        assertEquals(48.1, Math.toDegrees(position.latitudeRad), 1e-6)

        val ra = Math.toRadians(213.9).toFloat()
        val dec = Math.toRadians(19.2).toFloat()
        val expected = FloatArray(4)
        Ephemeris.setHorizontalFromRADecArray(floatArrayOf(ra, dec, 0f, 0f), expected, position.siderealTime.toFloat(),
            sin(position.latitudeRad).toFloat(), cos(position.latitudeRad).toFloat())
        // The shaders' equatorial-to-horizontal matrix gives the ephemeris' altitude; the view centre its azimuth
        val horizontal = FloatArray(4)
        Matrix.multiplyMV(horizontal, 0, drawer.viewMatrix, 0, floatArrayOf(cos(dec) * cos(ra), cos(dec) * sin(ra), sin(dec), 0f), 0)
        assertEquals(sin(expected[1]), horizontal[2], 1e-4f)
        assertEquals(expected[0], drawer.viewAngles[0], 1e-4f)
        assertEquals(expected[1], drawer.viewAngles[1], 1e-4f)
        // ... and the horizontal-to-screen matrix puts the star at the view centre
        val screen = FloatArray(4)
        Matrix.multiplyMV(screen, 0, drawer.viewProjection, 0, horizontal, 0)
        assertEquals(0f, screen[0], 1e-4f)
        assertEquals(0f, screen[1], 1e-4f)
        assertEquals(1f, screen[2], 1e-4f)
        // ... which is the middle of the surface, where a tap finds it
        val pixels = FloatArray(2)
        assertTrue(renderer.screenPosition(ra, dec, pixels))
        assertEquals(500f, pixels[0], 0.5f)
        assertEquals(250f, pixels[1], 0.5f)
        // Polaris stands at the latitude's altitude
        val polaris = FloatArray(4)
        Matrix.multiplyMV(polaris, 0, drawer.viewMatrix, 0, floatArrayOf(0f, 0f, 1f, 0f), 0)
        assertEquals(sin(position.latitudeRad).toFloat(), polaris[2], 1e-5f)
        // A point 30 degrees right of the centre lies on the surface's edge (stereographic: tan(15) * scale)
        assertEquals(1.0, drawer.zoomScale * tan(Math.toRadians(15.0)) * 500 / 1000, 1e-4)
    }

    @Test
    fun theViewModelsCameraStateTurnsTheViewAndTheRendererReportsItBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        drawer.jdPosition.latitudeRad = Math.toRadians(-33.9)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        renderer.setCamera(0f, 0f, 60f, 800, 1200, CameraFovAxis.VERTICAL)
        var reported: CameraState? = null
        renderer.cameraStateChangeListener = object : CameraStateChangeListener {
            override fun onCameraStateChanged(state: CameraState) { reported = state }
        }

        // The state the sky view starts from: south-west, 40 degrees up, 25 degrees across
        renderer.applyCameraState(CameraState(0f, -40f, 25f, 225f, 40f))
        assertEquals(25f, renderer.fovDegrees, 0f)
        assertEquals(225.0, Math.toDegrees(drawer.viewAngles[0].toDouble()), 1e-3)
        assertEquals(40.0, Math.toDegrees(drawer.viewAngles[1].toDouble()), 1e-3)
        assertEquals(225f, reported!!.centerAz, 1e-3f)
        assertEquals(40f, reported!!.centerAlt, 1e-3f)
        assertEquals(25f, reported!!.fieldOfView, 0f)
    }

    @Test
    fun draggingTheSkyLeftTurnsTheViewWest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        view.skyViewDrawer = drawer
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        drawer.jdPosition.latitudeRad = Math.toRadians(40.0)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        renderer.setCamera(0f, 0f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
        renderer.applyCameraState(CameraState(0f, -30f, 60f, 180f, 30f))

        // The finger moves 200 px to the left: 60 degrees per 1000 px turn the view 12 degrees west
        val t = SystemClock.uptimeMillis()
        for ((dt, action, x) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 500f), Triple(30L, MotionEvent.ACTION_MOVE, 400f),
                Triple(60L, MotionEvent.ACTION_MOVE, 300f), Triple(90L, MotionEvent.ACTION_UP, 300f))) {
            view.onTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 500f, 0))
        }
        renderer.drawEye(1f, activity)
        assertEquals(192.0, Math.toDegrees(drawer.viewAngles[0].toDouble()), 0.1)
        assertEquals(30.0, Math.toDegrees(drawer.viewAngles[1].toDouble()), 0.1)
    }

    @Test
    fun eachFrameMovesTheSolarSystemBodiesToItsTimeAndAimingAtOneCentresIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        renderer.setCamera(0f, 0f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.longitudeRad = Math.toRadians(11.6)

        // Two evenings a day apart: the Moon moves ~13 degrees east, and stands where its ephemeris puts it
        val moon = Coordinates3D()
        for (jd in listOf(2460402.4, 2460403.4)) {
            drawer.jdPosition.jd = jd
            drawer.requestRefresh(drawer.jdPosition, true)
            renderer.drawEye(1f, activity)
            bodies.objects[1].fillCoordinates(drawer.state.jdPosition, moon)
            assertEquals(moon.x.toFloat(), bodies.getRightAscension(1), 1e-5f)
            assertEquals(moon.y.toFloat(), bodies.getDeclination(1), 1e-5f)
        }
        // Jupiter drawn at the view centre when the camera aims at its place
        val jupiterRa = Math.toDegrees(bodies.getRightAscension(5).toDouble()).toFloat()
        val jupiterDec = Math.toDegrees(bodies.getDeclination(5).toDouble()).toFloat()
        renderer.setCamera(jupiterRa, jupiterDec, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        val pixels = FloatArray(2)
        assertTrue(renderer.screenPosition(bodies.getRightAscension(5), bodies.getDeclination(5), pixels))
        assertEquals(500f, pixels[0], 0.5f)
        assertEquals(250f, pixels[1], 0.5f)
    }

    @Test
    fun theHorizontalGridCountsAzimuthFromNorthAndTheEquatorialGridFollowsTheSky() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined)), drawer)
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.setCamera(0f, 0f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        val grid = renderer.coordinateGrid!!

        // Facing west on the horizon: the horizontal grid's meridian labelled 270 degrees is at the centre
        renderer.applyCameraState(CameraState(90f, 0f, 60f, 270f, 0f))
        val west = grid.projectToScreen((Math.PI / 2).toFloat(), 0f, true)!!
        assertEquals(0f, west[0], 1e-4f)
        assertEquals(0f, west[1], 1e-4f)
        // ... and north (0 degrees) is a quarter turn away, off the 60-degree field
        assertTrue(grid.projectToScreen(0f, 0f, true)?.let { kotlin.math.abs(it[0]) > 1f } ?: true)
        // The equatorial grid's point at the camera's RA/Dec is at the centre too
        val ra = Math.toRadians(renderer.camera.rightAscensionDeg.toDouble()).toFloat()
        val dec = Math.toRadians(renderer.camera.declinationDeg.toDouble()).toFloat()
        val centre = grid.projectToScreen(ra, dec, false)!!
        assertEquals(0f, centre[0], 1e-4f)
        assertEquals(0f, centre[1], 1e-4f)
        // With the grids and labels switched on a frame draws them
        drawer.showEquatorialGrid = true
        drawer.showAzimuthGrid = true
        renderer.drawEye(1f, activity)
    }

    @Test
    fun eachFrameHandsTheSkyLightTheSunsPlace() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        renderer.setCamera(0f, 0f, 60f, 1000, 500, CameraFovAxis.HORIZONTAL)
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.longitudeRad = Math.toRadians(11.6)
        // The Sun's series, which the app reads in while it loads the catalogues
        VSOPReader.initialize(activity)

        // Munich, 2024-04-01 21:36 UT (night) and 2024-04-02 11:00 UT (near noon)
        for ((jd, sunUp) in listOf(2460402.4 to false, 2460402.9583 to true)) {
            drawer.jdPosition.jd = jd
            drawer.requestRefresh(drawer.jdPosition, true)
            renderer.drawEye(1f, activity)
            val position = drawer.state.jdPosition
            val expected = FloatArray(4)
            Ephemeris.setHorizontalFromRADecArray(floatArrayOf(bodies.getRightAscension(0), bodies.getDeclination(0), 0f, 0f),
                expected, position.siderealTime.toFloat(), sin(position.latitudeRad).toFloat(), cos(position.latitudeRad).toFloat())
            assertEquals(expected[1].toDouble(), drawer.sunAltitudeRad, 1e-3)
            assertEquals(sunUp, drawer.sunAltitudeRad > 0)
            // The sky shader's azimuth counts from south (the drawer's frame), the ephemeris' from north
            assertEquals((expected[0] - Math.PI).mod(2 * Math.PI), drawer.sunAzimuthRad.mod(2 * Math.PI), 1e-3)
        }
    }
}
