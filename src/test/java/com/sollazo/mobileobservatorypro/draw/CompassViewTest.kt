package com.sollazo.mobileobservatorypro.draw

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The object's compass chart (ephemeris card): the horizontal position drawn on the sky disc, and the day path behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompassViewTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val userDir = System.getProperty("user.dir")

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    private fun isMarkerRed(pixel: Int) = Color.red(pixel) > 150 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    @Test
    fun objectAt45DegreesDueNorthIsMarkedHalfwayToTheDiscCentre() {
        val view = CompassView(context, null)
        view.setH(500f) // radius 100: sky disc centred at (500, 250) with radius 200
        view.setAzAlt(Coordinates3D(0.0, Math.toRadians(45.0), 0.0))
        val bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888)
        view.drawCompass(Canvas(bitmap))

        // Altitude 45 lies halfway between the horizon ring and the zenith; azimuth 0 (north) points up
        assertTrue(isMarkerRed(bitmap.getPixel(500, 150)))
        assertTrue((0 until 800).none { x -> (0 until 140).any { y -> isMarkerRed(bitmap.getPixel(x, y)) } })
    }

    @Test
    fun calculatorSamplesTheSunsPathOverTheDayHourByHour() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(context)
        val london = GeoLocation("London", "Europe/London", -0.1278f, 51.5074f)
        val calculator = CompassCalculator(context, SunObject())
        calculator.datePosition = DatePosition(MutableDateTime(2024, 6, 21, 0, 0, 0, 0), london)

        calculator.calculate()

        val path = calculator.compassData.objectPath
        assertEquals(24, path.size)
        // One sample per hour from midnight: below the horizon at night, up to about 62 degrees at noon
        assertTrue(path[0].y < 0)
        val highest = path.maxOf { it.y }
        assertEquals(62.0, Math.toDegrees(highest), 1.5)
        assertEquals(13, path.indexOfFirst { it.y == highest })
    }
}
