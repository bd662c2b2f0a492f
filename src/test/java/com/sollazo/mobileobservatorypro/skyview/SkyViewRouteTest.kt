package com.sollazo.mobileobservatorypro.skyview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sky map opens from the launcher; once the catalogues are loaded its GL view is hosted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyViewRouteTest {
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theSkyMapOpensFromTheStartAndHostsItsGlViewOnTheObservationState() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            assertNotNull("the sky map's GL view is hosted once the catalogues are ready: " + app.texts(), skyView)
            val view = skyView!!
            // The view is set up with the drawer and renderer, on the observation state the host built
            val model = assertNotNullAndGet(view.model)
            assertSame(model, view.skyViewDrawer.observationState)
            assertSame(view.skyViewOpenGLRenderer, model.skyViewRenderer)
            assertTrue(view.celestialObjectClickManager != null)
        }
    }

    /** The bar's menu opens the display-settings sheet, with its pages as tabs. */
    @Test
    fun theBarsMenuOpensTheSettingsSheet() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            val bar = app.waitFor { it == "Live mode" }
            assertTrue(bar.toString(), "Search" in bar && "Sky view" in bar)
            app.click("Menu")
            app.click("Sky view settings")
            val sheet = app.waitFor { it == "Flip horizontally" }
            assertTrue(sheet.toString(), "Flip horizontally" in sheet && "Telrad" in sheet)
        }
    }

    /** A help entry's link opens the settings sheet on the page it names. */
    @Test
    fun theRoutesArgumentsOpenTheNamedSettingsPage() {
        LaunchedApp().use { app ->
            app.open("sky_view?openSettings=true&settingsCategory=TELRAD")
            val sheet = app.waitFor { it == "Show Telrad circles" }
            assertTrue(sheet.toString(), "Show Telrad circles" in sheet)
        }
    }

    /** The menu's "Show landscape atmosphere" turns the map's atmosphere off in the sky style shown (Standard). */
    @Test
    fun theMenusLandscapeAtmosphereTurnsTheMapsAtmosphereOff() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            val view = hostedSkyView(app)
            app.click("Menu")
            app.click("Show landscape atmosphere")
            app.idle(500)
            assertFalse(view.skyViewDrawer.showAtmosphere)
        }
    }

    /** The Atmosphere page's "Edit location settings" closes the sheet and opens the location screen. */
    @Test
    fun theAtmospherePagesLocationLinkOpensTheLocationScreen() {
        LaunchedApp().use { app ->
            app.open("sky_view?openSettings=true&settingsCategory=ATMOSPHERE")
            app.waitFor { it == "Edit location settings" }
            app.click("Edit location settings")
            val screen = app.waitFor { it == "Location settings" }
            assertTrue(screen.toString(), "Location settings" in screen && "Edit location settings" !in screen)
        }
    }

    /** The deep-sky page's placement tool opens the image placement panel over the map. */
    @Test
    fun theDeepSkyPagesToolOpensThePlacementPanel() {
        LaunchedApp().use { app ->
            app.open("sky_view?openSettings=true&settingsCategory=DEEP_SKY")
            app.waitFor { it == "Open image placement" }
            app.click("Open image placement")
            val panel = app.waitFor { it == "Send placement" || it == "No image to place here." }
            assertTrue(panel.toString(), "Send placement" in panel || "No image to place here." in panel)
        }
    }

    /** "Show in sky view" (an event, a search result): the map moves to the request's time and turns to its object. */
    @Test
    fun aCentringRequestTurnsTheMapToJupiterAtItsTime() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            var skyView: SkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (skyView == null && System.currentTimeMillis() < end) {
                app.idle(200)
                skyView = findSkyView(app.activity.window.decorView)
            }
            val renderer = skyView!!.skyViewOpenGLRenderer!!
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, 1000, 1000)
            renderer.setCamera(0f, -60f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
            // 2026 December 19, 0h UT
            val jd = Ephemeris.toDynamicTime(2461393.5)
            app.activity.eventCenteringManager.setPendingCentering(EventCenteringDetails("ID10SolarSystem5", null, 0, jd))
            val until = System.currentTimeMillis() + 30_000
            while (renderer.camera.declinationDeg < -50f && System.currentTimeMillis() < until) app.idle(200)
            val jupiter = JupiterObject().apply { setPosition(JDPosition().apply { this.jd = jd }) }
            assertEquals(Math.toDegrees(jupiter.equatorialCoordinates.x), renderer.camera.rightAscensionDeg.toDouble(), 0.5)
            assertEquals(Math.toDegrees(jupiter.equatorialCoordinates.y), renderer.camera.declinationDeg.toDouble(), 0.5)
            assertEquals(jd, app.activity.jdPositionManager.getJDPosition().jd, 1e-4)
        }
    }

    /** A search result's "Center in sky map" opens the map turned to it at the current time, with its card. */
    @Test
    fun aSearchResultCentresTheMapOnJupiter() {
        LaunchedApp().use { app ->
            app.pay()
            // The clock is held: a live map keeps its altitude and azimuth, so its centre drifts off in RA with the time
            app.activity.jdPositionManager.holdTimeAdvancement("test", true)
            app.open("search")
            app.type("Jupiter")
            app.waitFor(60_000) { it == "Jupiter" }
            app.click("Jupiter")
            app.click(app.activity.getString(R.string.CenterInSkyMap))
            assertMapCentredOn(app, JupiterObject(), 0.5)
            // Jupiter is selected too: its card shows
            val card = app.waitFor { it == "Selected" }
            assertTrue(card.toString(), card.indices.any { card[it] == "Selected" && card.getOrNull(it - 1) == "Jupiter" })
        }
    }

    /** An event's "Sky view" at its event time opens the map at that time, turned to its object (the full Moon of 2025-11-05). */
    @Test
    fun anEventsSkyViewShowsTheFullMoonAtItsTime() {
        LaunchedApp().use { app ->
            app.activity.jdPositionManager.setDatePosition(app.activity, DatePosition(MutableDateTime(2025, 11, 5, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
            app.pay()
            app.open("events")
            val full = app.activity.getString(R.string.FullMoon)
            app.waitFor(180_000) { it == full }
            app.click(full)
            app.click(app.activity.getString(R.string.SkyView))
            app.waitFor { it == app.activity.getString(R.string.EventTime) }
            app.click(app.activity.getString(R.string.EventTime))
            // seen from the observer's place (the Moon's parallax is under a degree)
            assertMapCentredOn(app, MoonObject(), 1.0)
            // The map's time is the full Moon's: the Moon stands opposite the Sun
            assertEquals(180.0, MoonObject().apply { setPosition(app.activity.jdPositionManager.getJDPosition()) }.getPhaseDegrees(), 0.1)
        }
    }

    /** Waits (up to 90 s) for the opened map to turn to [target] at the map's time; its centre is then within [degrees] of it. */
    private fun assertMapCentredOn(app: LaunchedApp, target: SolarSystemObject, degrees: Double) {
        val end = System.currentTimeMillis() + 90_000
        while (true) {
            app.idle(200)
            val camera = findSkyView(app.activity.window.decorView)?.skyViewOpenGLRenderer?.camera
            if (camera == null) {
                assertTrue("no sky map: " + app.texts(), System.currentTimeMillis() < end)
                continue
            }
            target.setPosition(app.activity.jdPositionManager.getJDPosition())
            val (ra, dec) = target.equatorialCoordinates.let { Math.toDegrees(it.x) to Math.toDegrees(it.y) }
            if (System.currentTimeMillis() > end || Math.abs(ra - camera.rightAscensionDeg) < degrees && Math.abs(dec - camera.declinationDeg) < degrees) {
                assertEquals(ra, camera.rightAscensionDeg.toDouble(), degrees)
                assertEquals(dec, camera.declinationDeg.toDouble(), degrees)
                return
            }
        }
    }

    /** The hosted map, given a 1000 px surface (no GL under Robolectric: its calls do nothing). */
    private fun hostedSkyView(app: LaunchedApp): SkyViewOpenGL {
        var skyView: SkyViewOpenGL? = null
        val end = System.currentTimeMillis() + 60_000
        while (skyView == null && System.currentTimeMillis() < end) {
            app.idle(200)
            skyView = findSkyView(app.activity.window.decorView)
        }
        val renderer = skyView!!.skyViewOpenGLRenderer!!
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.onSurfaceChanged(gl, 1000, 1000)
        return skyView
    }

    /** The menu's Navigate: North turns the view to azimuth 0 at 30 degrees; Set Default View keeps the view. */
    @Test
    fun theNavigateMenuTurnsTheMapNorthAndKeepsADefaultView() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            val view = hostedSkyView(app)
            app.click("Menu")
            app.click("Navigate")
            app.click("North")
            val (azimuth, altitude, _) = view.getCurrentCameraPosition()!!
            assertEquals(0f, minOf(azimuth, 360f - azimuth), 0.5f)
            assertEquals(30f, altitude, 0.5f)
            app.click("Menu")
            app.click("Navigate")
            app.click("Set Default View")
            assertTrue(app.waitFor { it == "Default view saved" }.contains("Default view saved"))
        }
    }

    /** The menu's Save scene keeps the view under the saved scenes, which share it as a scene link. */
    @Test
    fun aSceneSavedFromTheMenuIsListedAndSharedAsALink() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            hostedSkyView(app)
            app.click("Menu")
            app.click("Save scene")
            app.waitFor { it == "Scene time" }
            app.type("Pleiades tonight")
            app.click("Save")
            val end = System.currentTimeMillis() + 20_000
            while (runBlocking { app.activity.skyViewScenesRepository.getAllScenes() }.none { it.title == "Pleiades tonight" } &&
                System.currentTimeMillis() < end) app.idle(200)
            app.open("skyview_scenes")
            app.waitFor { it == "Pleiades tonight" }
            app.click("Pleiades tonight")
            app.click("Share scene")
            app.idle(500)
            val chooser = shadowOf(app.activity).nextStartedActivity
            val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.startsWith("Pleiades tonight") && "https://share.example/api/scene.php?s=" in text)
        }
    }

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }
}
