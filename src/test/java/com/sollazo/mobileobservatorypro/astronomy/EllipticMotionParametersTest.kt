package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import com.sollazo.mobileobservatorypro.data.local.entity.toEllipticMotionParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A minor planet's elements as the database row holds them, propagated by EllipticMotion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EllipticMotionParametersTest {
    /** Heliocentric place at [at] of an orbit whose mean anomaly is [m0] at [epoch] (0.25 rad a day, for round numbers). */
    private fun place(epoch: Double, m0: Double, at: Double): Coordinates3D {
        val row = MinorPlanetEntity("1", 3.33, 0.12, epoch, m0, 1.28, 1.40, 0.185, 0.0789, 0.25, 2.7666, "Test")
        val motion = EllipticMotion(listOf(row.toEllipticMotionParameters()))
        motion.useSunCorrection = false
        motion.update(JDPosition().apply { jd = at })
        return motion.helioVector
    }

    @Test
    fun anEpochWithAFractionOfADayKeepsItsTimeOfDay() {
        // One orbit given at 0h and again at 3h (0.125 day later, its mean anomaly 0.25 × 0.125 rad further on)
        val fromMidnight = place(2460600.5, 2.5, 2460700.5)
        val fromThreeOClock = place(2460600.625, 2.53125, 2460700.5)
        assertEquals(fromMidnight.x, fromThreeOClock.x, 1e-9)
        assertEquals(fromMidnight.y, fromThreeOClock.y, 1e-9)
        assertEquals(fromMidnight.z, fromThreeOClock.z, 1e-9)
    }
}
