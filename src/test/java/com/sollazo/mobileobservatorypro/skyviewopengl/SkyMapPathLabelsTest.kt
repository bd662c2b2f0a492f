/*
 * Each case builds a fresh activity, drawer and renderer and points the renderer's sky-path
 * computer at a body, time and latitude. It computes and draws the path once, then reads the
 * result back two ways: element counts under mesh names in the shared loader, and the computer's
 * own float arrays. Hour labels are decoded from glyph texture coordinates, and markers and arrows
 * are checked against the path's points. A satellite's path is checked for its split into sunlit
 * and shadowed pieces and for a label at each change.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyPathType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTimeZone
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
import kotlin.math.roundToInt

/** The sky map's object path carries its hours, markers and direction arrows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyMapPathLabelsTest {
    /**
     * Shared by every dayPath call, so each count reflects the latest upload under that mesh name.
     */
    private val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
    /**
     * The default body for dayPath and the source of the current position in the marker test.
     */
    private val moon = MoonObject()

    /** The Moon's day path of 2025 January 1 (UT) at Greenwich (or [type] of [body] at [jd]), drawn once. */
    private fun dayPath(body: CelestialObject = moon, type: SkyPathType = SkyPathType.DayPath, jd: Double = 2460676.8): OpenGLSkyPathComputer {
        // Each call builds a new activity, drawer and renderer; only the loader is shared.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer)
        // A proxy whose handler returns null for every GL call.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        val computer = renderer.skyPath!!.computer
        // Time zone, latitude and jd must be set on jdPosition before computePaths, which computes
        // the path from them; draw() then uploads the meshes to the loader.
        computer.jdPosition.timeZone = DateTimeZone.UTC
        computer.jdPosition.latitudeRad = Math.toRadians(51.48)
        computer.jdPosition.jd = jd
        computer.selectedObject = body
        computer.skyPathType = type
        computer.isPathVisible = true
        computer.computePaths(activity, true)
        renderer.skyPath!!.draw()
        return computer
    }

    /** The text of [length] glyphs from glyph [first] of [mesh], read back from the atlas cells. */
    private fun text(mesh: TextMeshData, first: Int, length: Int) = (first until first + length).map {
        // Each glyph takes 12 floats here, six vertices of (u, v), so glyph k's first u and v are
        // at 12k and 12k + 1.
        val u = mesh.textureCoords[it * 12]
        // The atlas is read as a 16 x 16 grid, with code = row * 16 + column: e.g. u = 0 and v =
        // 0.1875 give row 3, column 0, code 48, the character '0'.
        val v = mesh.textureCoords[it * 12 + 1]
        ((v * 16).roundToInt() * 16 + (u * 16).roundToInt()).toChar()
    }.joinToString("")

    @Test
    fun eachHourTickOfTheDayPathIsLabelledWithItsHourAndEachHorizonCrossingWithItsTime() {
        // 25 labels of 5 glyphs with 6 vertices each give 750 elements.
        val computer = dayPath()
        // 25 labels "00:00" ... "00:00", five glyphs of six vertices each
        assertEquals(25 * 5 * 6, loader.getElementCount("skypathLabels"))
        val labels = computer.labelMesh!!
        // Label k starts at glyph 5k: hour 6 at glyph 30, hour 23 at glyph 115.
        assertEquals("06:00", text(labels, 6 * 5, 5))
        assertEquals("23:00", text(labels, 23 * 5, 5))
        // ... each beside its tick's end
        val tick = 6 * 2 * 6 + 6
        // Taking 12 floats per tick, tick 6 starts at 72, and its floats 78 and 79 must equal
        // glyph 30's first x and y at 360 and 361.
        assertEquals(computer.tickVertices[tick], labels.textPositions!![6 * 5 * 12], 1e-6f)
        assertEquals(computer.tickVertices[tick + 1], labels.textPositions!![6 * 5 * 12 + 1], 1e-6f)
        // The Moon rises and sets that day: a time at each rise/set arrow
        val crossings = computer.riseSetArrowVertices.size / 16
        // Each rise/set arrow takes 16 floats; at least one crossing is required, each with a
        // five-glyph label.
        assertTrue(crossings >= 1)
        assertEquals(crossings * 5 * 6, loader.getElementCount("skypathRiseSetLabels"))
    }

    @Test
    fun markersSitAtTheLabelledPointsAndAtTheMoonNowAndArrowsPointAlongTheMotion() {
        val computer = dayPath()
        // 25 markers of 8 elements each. Path float 72 is point 36, which is hour 6 at six points
        // per hour. Marker 6's floats start at 6 * 8 * 6 = 288, and its float 290 must equal that
        // x.
        assertEquals(25 * 8, loader.getElementCount("skypathObjects"))
        // a diamond around the sixth hour's point
        assertEquals(computer.skyPathVertices[6 * 6 * 2], computer.objectVertices[6 * 8 * 6 + 2], 1e-6f)
        val now = Coordinates3D()
        // Filling coordinates at the computer's own jdPosition gives the Moon's position now,
        // whose y must equal currentObjectVertices[3].
        moon.fillCoordinates(computer.jdPosition, now)
        assertEquals(8, loader.getElementCount("skypathCurrentObject"))
        assertEquals(now.y, computer.currentObjectVertices[3].toDouble(), 1e-5)
        // six arrows, each tip on the path with its wings behind it
        assertEquals(6 * 4, loader.getElementCount("skypathArrows"))
        val p = computer.skyPathVertices
        val w = computer.arrowVertices
        for (a in 0 until 6) {
            // Arrow a sits on path segment i = 12 + 24a: points 12, 36, 60, 84, 108 and 132, four
            // hours apart at six points per hour.
            val i = 12 + 24 * a
            // Each arrow takes 16 floats: floats 2 and 3 are its tip, 0 and 1 a wing point, and
            // the tip's declination must be the mean of the segment ends'.
            val tipDec = w[a * 16 + 3]
            assertEquals((p[i * 2 + 1] + p[i * 2 + 3]) / 2, tipDec, 1e-6f)
            val c2 = cos(tipDec.toDouble()).let { it * it }
            // A dot product of the segment's direction and wing minus tip; RA differences are
            // wrapped into ±π by IEEEremainder, e.g. a step from 6.27 to 0.01 gives about +0.023
            // rather than -6.26, and are weighted by cos² of the tip's declination.
            val ahead = Math.IEEEremainder((p[i * 2 + 2] - p[i * 2]).toDouble(), 2 * Math.PI) * Math.IEEEremainder((w[a * 16] - w[a * 16 + 2]).toDouble(), 2 * Math.PI) * c2 +
                (p[i * 2 + 3] - p[i * 2 + 1]) * (w[a * 16 + 1] - tipDec)
            // Negative means the wing lies behind the tip along the motion.
            assertTrue(ahead < 0)
        }
    }

    @Test
    fun aSatellitesPathIsSplitBySunlightAndEachShadowCrossingGetsItsTime() {
        // Spacetrack Report #3's SGP4 elements (a 90-minute orbit), half a day after their epoch
        val entity = SatelliteEntity(noradId = 88888, name = "TEST", satelliteType = SatelliteType.OTHER, epochYear = 80, epochDay = 275.98708465,
            line1 = "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            line2 = "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105")
        val satellite = ArtificialSatelliteObject(ArtificialSatellite(SatelliteDatabaseManager.createSatelliteFromEntity(entity), 4.5f), SatelliteDisplayGroup.OTHER)
        // with the satellite labels on (the sky styles start with them off)
        PreferenceItemCheckBox.ShowSatelliteLabels.setCurrentValue(
            SkyViewStylePreferences.wrapPreferences(PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())), true)
        // The labels preference is set before dayPath draws; this AzAlt path yields 121 sample
        // times.
        val computer = dayPath(satellite, SkyPathType.AzAlt, 2444514.98708465)
        val n = computer.pathTimes.size
        assertEquals(121, n)
        // Each sample fills coordinates at its own time into a fresh Coordinates3D, then a
        // non-zero stateCount counts it as lit.
        val lit = BooleanArray(n) {
            satellite.fillCoordinates(computer.jdPosition.copyWithJD(computer.pathTimes[it]), Coordinates3D())
            satellite.satellite!!.satelliteWrapper.satellite.stateCount != 0
        }
        // Piece k joins samples k and k + 1 and counts as lit only if both ends are lit.
        val litPieces = (0 until n - 1).count { lit[it] && lit[it + 1] }
        // Both lit and shadowed pieces must be present.
        assertTrue(litPieces in 1 until n - 1)
        // Each piece takes 4 floats; a piece with a single lit end is counted as shadow, e.g. 50
        // lit of 120 pieces give 200 sunlit and 280 shadow floats.
        assertEquals(litPieces * 4, computer.sunlitVertices.size)
        assertEquals((n - 1 - litPieces) * 4, computer.shadowVertices.size)
        // One important label per change of state between neighbouring samples, each of five
        // glyphs.
        assertEquals((0 until n - 1).count { lit[it] != lit[it + 1] }, computer.importantSatelliteLabels.size)
        assertEquals(computer.importantSatelliteLabels.size * 5 * 6, loader.getElementCount("skypathSatelliteImportantLabels"))
    }
}
