/*
 * Feeds buildPropertyRows three records out of order and checks the order of the rows and each
 * value's text under Locale.US and the English unit formatter. record fills PhysicalData with
 * diameter and distance in km, mass in units of 10²⁴ kg, rotation in hours and orbital period in
 * days, which are the units the expected strings imply.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase

import com.sollazo.mobileobservatorypro.astronomy.PhysicalData
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.EnglishSolarSystemPhysicalUnitFormatter
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.SolarSystemPhysicalDataRecord
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data.buildPropertyRows
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalBody
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The physical-properties rows: table order whatever the records' order, bodies without a record
 * left out, and each value's unit switch (hours/days, days/years, km/million km, "-" for no value).
 */
class SolarSystemPhysicalPropertiesTest {
    private fun record(id: String, diameter: Float, mass: Float, rotationHours: Float, periodDays: Float, axisKm: Float, moons: Int) =
        SolarSystemPhysicalDataRecord(id, PhysicalData(0).apply {
            this.diameter = diameter; this.mass = mass; rotationPeriod = rotationHours
            orbitalPeriod = periodDays; semiMajorAxis = axisKm; numberOfMoons = moons
        })

    @Test
    fun rowsFollowTheTableOrderWithTheirUnits() {
        val rows = buildPropertyRows(
            listOf(
                record("ID10SolarSystem5", 142984f, 1898f, 9.9f, 4331f, 778.5e6f, 95),
                record("ID10SolarSystem1", 3475f, 0.073f, 655.7f, 27.3f, 384_000f, 0),
                record("ID10SolarSystem0", 1392700f, 1988500f, 609.1f, 0f, 0f, 0),
            ),
            Locale.US,
            EnglishSolarSystemPhysicalUnitFormatter,
        )
        // Records are matched to bodies by their ids. They arrive as Jupiter, Moon, Sun and come
        // out as Sun, Moon, Jupiter.
        assertEquals(listOf(SolarSystemPhysicalBody.Sun, SolarSystemPhysicalBody.Moon, SolarSystemPhysicalBody.Jupiter), rows.map { it.body })
        val (sun, moon, jupiter) = rows
        // 609.1 h is over a day, so it shows as 25.4 d (609.1 / 24 = 25.38). A zero period and a
        // zero distance show "-", but zero moons shows "0".
        assertEquals(listOf("25.4 d", "-", "-", "0"), listOf(sun.rotationDayLength, sun.orbitalPeriod, sun.meanDistance, sun.moons))
        // 27.3 d stays in days and 384,000 km stays in km, grouped with Locale.US commas.
        assertEquals(listOf("3,475 km", "27.3 d", "384,000 km"), listOf(moon.diameter, moon.orbitalPeriod, moon.meanDistance))
        // 4331 d is about 11.9 years, so it switches to yr. 778.5e6 km switches to million km. 9.9
        // h stays in hours.
        assertEquals(
            listOf("142,984 km", "1,898 × 10²⁴ kg", "9.9 h", "11.9 yr", "778.5 million km", "95"),
            listOf(jupiter.diameter, jupiter.mass, jupiter.rotationDayLength, jupiter.orbitalPeriod, jupiter.meanDistance, jupiter.moons),
        )
    }
}
