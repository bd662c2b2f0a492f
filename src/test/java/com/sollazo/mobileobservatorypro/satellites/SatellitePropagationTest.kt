/*
 * Builds satellite objects from two-line element sets the way the app does and checks their
 * positions against reference cases. Each helper call makes a fresh entity, satellite and display
 * object, so no test shares propagator state. Positions come from setting a JDPosition on the
 * object and reading the wrapped propagator's position vector. The later tests use the same
 * near-Earth elements to check cached placement, brightness against elongation, and the pass
 * search of the events calculator.
 */
package com.sollazo.mobileobservatorypro.satellites

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.ISSEvent
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Satellites from a TLE as the program builds them (SatelliteDatabaseManager.createSatelliteFromEntity,
 * ArtificialSatellite, ArtificialSatelliteObject), propagated by SDP4 through SatelliteWrapper, against
 * the test cases of Spacetrack Report #3 (Hoots and Roehrich 1980, positions in km of the true
 * equator and mean equinox of date); then the pass search of the events engine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SatellitePropagationTest {
    /**
     * The pass search and the Sun's series both need an Android context, which Robolectric
     * supplies here.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun satelliteObject(line1: String, line2: String): ArtificialSatelliteObject {
        val entity = SatelliteEntity(
            noradId = line1.substring(2, 7).trim().toInt(),
            name = "TEST",
            line1 = line1,
            line2 = line2,
            satelliteType = SatelliteType.OTHER,
            epochYear = line1.substring(18, 20).toInt(),
            epochDay = line1.substring(20, 32).toDouble(),
        )
        val satellite = SatelliteDatabaseManager.createSatelliteFromEntity(entity)
        // Wraps the satellite in a display object so positions go through setPosition as the app's
        // objects do.
        return ArtificialSatelliteObject(ArtificialSatellite(satellite, 4.5f), SatelliteDisplayGroup.OTHER)
    }

    /** Propagates to epochJd + minutes and compares the model's position with the report's (km). */
    private fun assertPositions(line1: String, line2: String, epochJd: Double, expected: Map<Double, DoubleArray>) {
        val satelliteObject = satelliteObject(line1, line2)
        // One JDPosition is reused for every instant; only its jd changes.
        val position = JDPosition()
        // linkedMapOf keeps the insertion order, so the instants are checked from 0 to 1440
        // minutes in turn.
        for ((minutes, km) in expected) {
            // A JDPosition holds dynamic time; the elements' epoch is universal time.
            position.jd = com.sollazo.mobileobservatorypro.astronomy.Ephemeris.toDynamicTime(epochJd + minutes / 1440.0)
            satelliteObject.setPosition(position)
            val propagated = satelliteObject.satellite!!.satelliteWrapper.satellite.propagator.position
            for (i in 0..2) {
                // The propagator's vector is scaled by 1e6 to compare in km, within 0.05 km, which
                // is 50 m.
                assertEquals("t=$minutes min, component $i", km[i], propagated[i] * 1.0E6, 0.05)
            }
        }
    }

    /**
     * Epoch 80275.98708465 is day 275.98708465 of 1980. Jan 0.0 of 1980 is JD 2444238.5, so the
     * epoch is JD 2444514.48708465, the value passed below.
     */
    @Test
    fun nearEarthTestCaseMatchesSpacetrackReport3() {
        // SGP4 test elements of the report (period about 90 minutes)
        assertPositions(
            "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105",
            2444514.48708465,
            linkedMapOf(
                0.0 to doubleArrayOf(2328.97048951, -5995.22076416, 1719.97067261),
                360.0 to doubleArrayOf(2456.10705566, -6071.93853760, 1222.89727783),
                720.0 to doubleArrayOf(2567.56195068, -6112.50384522, 713.96397400),
                1080.0 to doubleArrayOf(2663.09078980, -6115.48229980, 196.39640427),
                1440.0 to doubleArrayOf(2742.55133057, -6079.67144775, -326.38095856),
            ),
        )
    }

    /**
     * Epoch day 230.29629788 of 1980 gives 2444238.5 + 230.29629788 = JD 2444468.79629788. The
     * checks run one full day at six-hour steps.
     */
    @Test
    fun deepSpaceTestCaseMatchesSpacetrackReport3() {
        // SDP4 test elements of the report (period about 10.5 hours, eccentricity 0.73)
        assertPositions(
            "1 11801U          80230.29629788  .01431103  00000-0  14311-1 0    13",
            "2 11801  46.7916 230.4354 7318036  47.4722  10.4117  2.28537848    13",
            2444468.79629788,
            linkedMapOf(
                0.0 to doubleArrayOf(7473.37066650, 428.95261765, 5828.74786377),
                360.0 to doubleArrayOf(-3305.22537232, 32410.86328125, -24697.17675781),
                720.0 to doubleArrayOf(14271.28759766, 24110.46411133, -4725.76837158),
                1080.0 to doubleArrayOf(-9990.05883789, 22717.35522461, -23616.89062500),
                1440.0 to doubleArrayOf(9787.86975097, 33753.34667969, -15030.81176758),
            ),
        )
    }

    /** Placing the satellite again at the same instant (a cached place) keeps its own place, not the Sun's. */
    @Test
    fun aSecondPlacementAtTheSameInstantKeepsTheSatellitesPlace() {
        val satelliteObject = satelliteObject(
            "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105",
        )
        val position = JDPosition()
        // Same instant as the near-Earth epoch, converted to dynamic time as setPosition expects.
        position.jd = com.sollazo.mobileobservatorypro.astronomy.Ephemeris.toDynamicTime(2444514.48708465)
        satelliteObject.setPosition(position)
        val ra = satelliteObject.equatorialCoordinates.x
        val dec = satelliteObject.equatorialCoordinates.y
        // The second call repeats the jd exactly, so it takes the path for an unchanged instant.
        // The coordinates must match to 1e-12.
        satelliteObject.setPosition(position)
        assertEquals(ra, satelliteObject.equatorialCoordinates.x, 1e-12)
        assertEquals(dec, satelliteObject.equatorialCoordinates.y, 1e-12)
    }

    /** Seen farther from the Sun, a satellite shows more of its lit side: for its distance it is brighter. */
    @Test
    fun aSatelliteFartherFromTheSunInTheSkyIsBrighterForItsDistance() {
        // Must run before the first setPosition, or the satellite's elongation from the Sun cannot
        // be computed.
        VSOPReader.initialize(context) // the Sun's series, for the satellite's elongation
        val satelliteObject = satelliteObject(
            "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105",
        )
        val position = JDPosition()
        // (elongation from the Sun, magnitude less its distance term) at each sunlit minute of one revolution
        val lit = (0 until 100).mapNotNull { minute ->
            position.jd = com.sollazo.mobileobservatorypro.astronomy.Ephemeris.toDynamicTime(2444514.48708465 + minute / 1440.0)
            satelliteObject.setPosition(position)
            val magnitude = satelliteObject.getMagnitude()
            // A magnitude of 99 marks a minute that is not sunlit; such minutes are dropped.
            if (magnitude == 99.0f) null
            else satelliteObject.getAngularDiameter() to magnitude - 5.0 * Math.log10(satelliteObject.satellite!!.getDistance())
        }
        // The pair with the largest elongation must have a smaller, and so brighter, reduced
        // magnitude than the pair with the smallest.
        assertTrue(lit.maxBy { it.first }.second < lit.minBy { it.first }.second)
    }

    /** A pass shows the culmination's altitude as its maximum elevation, not the set's (about 0°). */
    @Test
    fun aPassShowsItsCulminationAsTheMaximumElevation() {
        val satelliteObject = satelliteObject(
            "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105",
        )
        val place = GeoLocation("Prague", "UTC", 14.42f, 50.08f)
        val start = DatePosition(MutableDateTime(1980, 10, 2, 0, 0, 0, 0, DateTimeZone.UTC), place)
        // Searches one day from the epoch's date and keeps the pass with the highest culmination,
        // so its altitude is well above the set's.
        val pass = CelestialObjectEventsCalculator.calculateSatellitePasses(context, satelliteObject, 0, start, 1.0, null)!!
            .map { it as ISSEvent }.maxBy { it.passData.transitEvent.altitude }
        // The transit altitude is held in radians; it is formatted to whole degrees, as the
        // notification shows it.
        val highest = NiceLayout.formatAngleWithDigits(Math.toDegrees(pass.passData.transitEvent.altitude), 0)
        val shown = pass.getNiceNotificationValue()
        assertTrue("$shown, culmination $highest", shown.endsWith(", $highest"))
    }

    @Test
    fun passesRiseAboveTheHorizonAndCulminateBetweenRiseAndSet() {
        val satelliteObject = satelliteObject(
            "1 88888U          80275.98708465  .00073094  13844-3  66816-4 0    8",
            "2 88888  72.8435 115.9689 0086731  52.6988 110.5714 16.05824518  105",
        )
        // Prague, from the element epoch on, one day
        val place = GeoLocation("Prague", "UTC", 14.42f, 50.08f)
        val start = DatePosition(MutableDateTime(1980, 10, 2, 0, 0, 0, 0, DateTimeZone.UTC), place)
        // The 1.0 is the length of the search in days; the result is not null here.
        val passes = CelestialObjectEventsCalculator.calculateSatellitePasses(context, satelliteObject, 0, start, 1.0, null)!!
        // 16 revolutions a day at 72.8° inclination pass over a mid-latitude observer several times a day
        assertTrue("passes: ${passes.size}", passes.size in 2..12)

        // The crossing test uses the object's own rise/set altitude, not 0°.
        val horizon = satelliteObject.getRiseSetAltitude()
        val position = JDPosition()
        position.setFromDatePosition(start)
        // Recomputes the altitude independently through the ephemeris, taking a universal-time jd
        // as the assertions use it.
        fun altitude(jd: Double): Double {
            position.jd = com.sollazo.mobileobservatorypro.astronomy.Ephemeris.toDynamicTime(jd)
            val equatorial = com.sollazo.mobileobservatorypro.astronomy.Coordinates3D()
            satelliteObject.calculatePosition(position, equatorial, null)
            val horizontal = com.sollazo.mobileobservatorypro.astronomy.Coordinates3D()
            com.sollazo.mobileobservatorypro.astronomy.Ephemeris.setHorizontalFromJD(
                position, equatorial, horizontal, com.sollazo.mobileobservatorypro.ObjectCoordinatesManager.altitudeCalculator,
            )
            return horizontal.y
        }
        val minute = 1.0 / 1440.0
        for (pass in passes) {
            val data = (pass as ISSEvent).passData
            val rise = JulianDate.toJulianDate(data.riseEvent.datePosition)
            val culmination = JulianDate.toJulianDate(data.transitEvent.datePosition)
            val set = JulianDate.toJulianDate(data.setEvent.datePosition)
            // The event's own date is its rise.
            assertEquals(rise, JulianDate.toJulianDate(pass.getDatePosition()), 1e-9)
            // Within one minute on either side of the rise, the altitude goes from below the
            // horizon to above it; the set must do the reverse.
            assertTrue(altitude(rise - minute) < horizon && altitude(rise + minute) > horizon)
            assertTrue(altitude(set - minute) > horizon && altitude(set + minute) < horizon)
            // The three times are in order, and a whole pass lasts under 20 minutes.
            assertTrue(culmination > rise && set > culmination && set - rise < 20 * minute)
            val highest = altitude(culmination)
            // The stored culmination altitude must equal the recomputed one to 1e-6 rad, and it
            // must be a local maximum at minute resolution.
            assertEquals(highest, data.transitEvent.altitude, 1e-6)
            assertTrue(highest > altitude(culmination - minute) && highest > altitude(culmination + minute))
        }
    }
}
