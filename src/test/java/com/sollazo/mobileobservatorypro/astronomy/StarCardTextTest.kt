/*
 * Creates Algol through CelestialObjectFactory as a StarObject at 0h UTC on 2026 December 19, at
 * the coordinates of Paris. Its card lines are collected through an anonymous
 * QuickInformationTextInterface that keeps the latest text of each text type in a map sorted by
 * type. The joined text must show the magnitude and the set time after a down arrow. A second test
 * formats an azimuth and altitude and checks that the direction word for 90 degrees is East.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A star's card lines read its catalogue magnitude and, after the rise, its set (not its culmination). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StarCardTextTest {
    @Test
    fun algolsCardReadsItsMagnitudeAndItsSet() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The location's time zone is "UTC" even though the coordinates are those of Paris, so the
        // date and the formatted times are in UTC.
        val date = DatePosition(MutableDateTime(2026, 12, 19, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Paris", "UTC", 2.35f, 48.85f))
        // The cast fails if the factory returns anything but a StarObject for this identifier.
        val algol = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID40Star14576", date) as StarObject
        // Sorting by text type keeps the joined text in type order, whatever order the card sets
        // its lines in.
        val lines = sortedMapOf<Int, String>()
        val card = object : QuickInformationTextInterface {
            override fun setTextInfo(textType: Int, textResult: String) { lines[textType] = textResult }
            override fun setSpannedInfo(textType: Int, textResult: Spanned) { lines[textType] = textResult.toString() }
            // An append for a type replaces that type's earlier text, so the map holds only the
            // last piece written for it.
            override fun appendSpannedInfo(textType: Int, textResult: Spanned) { lines[textType] = textResult.toString() }
            override fun clearInfo() = lines.clear()
        }
        // The JD is taken from the same date, so fillInformation and getSetEvent below compute for
        // the same moment.
        val jdp = JDPosition().apply { setFromDatePosition(date) }
        algol.fillInformation(context, card, jdp)
        val text = lines.values.joinToString("\n")
        // Algol shines at about 2.1
        assertTrue(text, "mv=2.1" in text)
        // The set time is formatted with the same NiceLayout.formatTime call and flag that the
        // expected card text is assumed to use. Its hour value comes from getSetEvent.
        val set = NiceLayout.formatTime(algol.getSetEvent(context, jdp).time, true)
        assertTrue(text, "\u2193$set" in text)
    }

    /** The object reports' position line (Complete/Short/Compact): an azimuth of 90 degrees is East. */
    @Test
    fun anAzimuthOf90DegreesReadsEast() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The azimuth and altitude are 90 and 10, and the line is expected to start with "90°".
        val line = NiceLayout.formatAzimuthAltitude(context, Coordinates3D(90.0, 10.0, 0.0)).toString()
        // Takes the text between "90°" and the first comma as the direction word, then compares it
        // with the localized DirectionE string.
        assertEquals(context.getString(R.string.DirectionE), line.substringAfter("90\u00b0").substringBefore(",").trim())
    }
}
