/*
 * Maps stored records to model objects: comets, minor planets, meteor showers and interstellar
 * objects each become their model type. Comet rows are repaired on the way, with month and day
 * forced into range and a Timber warning logged. Missing orbital elements of minor-planet rows
 * become 0, and missing names become "Unknown" or the id. Interstellar objects, stored with an
 * epoch and mean anomaly, are recast as a perihelion date and perihelion distance so they fit the
 * comet-style parameter set.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters
import com.sollazo.mobileobservatorypro.astronomy.MeteorShower
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanet
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import kotlin.math.abs
import timber.log.Timber

data class MinorPlanetEntity(
    val id: String,
    val h: Double?,
    val g: Double?,
    val epoch: Double?,
    val m0: Double?,
    val perihelion: Double?,
    val node: Double?,
    val incl: Double?,
    val e: Double?,
    val n: Double?,
    val a: Double?,
    val name: String?
)

/**
 * Builds a Comet with one comet-style parameter set. The stored month is zero-based, so 0–11
 * become 1–12; anything below or above is forced to 1 or 12 with a warning.
 */
fun CometEntity.toComet(): Comet {
    val validMonth = when {
        month < 0 -> {
            Timber.w("⚠️ Invalid month value $month for comet $id, using month 1")
            1
        }
        month > 11 -> {
            Timber.w("⚠️ Invalid month value $month for comet $id, using month 12")
            12
        }
        else -> month + 1
    }

    /**
     * Splitting the day lets an overlong day keep its fraction: stored month 1 (February) of 2023
     * with day 30.25 has dayInt 30 above 28, giving 28.25.
     */
    val dayInt = day.toInt()
    val dayFraction = (day - dayInt).toFloat()

    val adjustedDays = when (validMonth) {
        // Gregorian leap rule: 2000 and 2024 give 29 days, 1900 gives 28.
        2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
    val comparison = when {
        // A day below 1 loses its fraction and becomes exactly 1.0.
        dayInt < 1 -> {
            Timber.w("⚠️ Invalid day value $day for comet $id, using day 1.0")
            1.0f
        }
        dayInt > adjustedDays -> {
            Timber.w("⚠️ Day integer part $dayInt exceeds max for month $validMonth (max: $adjustedDays) for comet $id, using max day")
            adjustedDays + dayFraction
        }
        else -> day.toFloat()
    }

    val elliptic = EllipticMotionParameters(
        orbitType,
        year,
        validMonth,
        comparison,
        q.toFloat(),
        e.toFloat(),
        incl.toFloat(),
        perihelion.toFloat(),
        node.toFloat(),
        m0.toFloat()
    )

    /**
     * Appends the designation unless the name already contains it, so it is never doubled.
     */
    val fullName = if (name.contains(designation)) {
        name
    } else {
        "$name $designation"
    }

    return Comet(id, fullName, designation, listOf(elliptic), magAbs, magSlope)
}

/**
 * Missing elements become 0 rather than failing; this argument order (a, e, incl, perihelion,
 * node, n, epoch, m0) uses a different EllipticMotionParameters constructor from the comet one in
 * toComet.
 */
fun MinorPlanetEntity.toEllipticMotionParameters(): EllipticMotionParameters {
    return EllipticMotionParameters(
        a?.toFloat() ?: 0f,
        e?.toFloat() ?: 0f,
        incl?.toFloat() ?: 0f,
        perihelion?.toFloat() ?: 0f,
        node?.toFloat() ?: 0f,
        n ?: 0.0,
        epoch ?: 0.0,
        m0?.toFloat() ?: 0f
    )
}

/**
 * Same field mapping and zero defaults as the MinorPlanetEntity version.
 */
fun MinorPlanetM01Entity.toEllipticMotionParameters(): EllipticMotionParameters {
    return EllipticMotionParameters(
        a?.toFloat() ?: 0f,
        e?.toFloat() ?: 0f,
        incl?.toFloat() ?: 0f,
        perihelion?.toFloat() ?: 0f,
        node?.toFloat() ?: 0f,
        n ?: 0.0,
        epoch ?: 0.0,
        m0?.toFloat() ?: 0f
    )
}

/**
 * Same field mapping and zero defaults as the MinorPlanetEntity version.
 */
fun MinorPlanetP01Entity.toEllipticMotionParameters(): EllipticMotionParameters {
    return EllipticMotionParameters(
        a?.toFloat() ?: 0f,
        e?.toFloat() ?: 0f,
        incl?.toFloat() ?: 0f,
        perihelion?.toFloat() ?: 0f,
        node?.toFloat() ?: 0f,
        n ?: 0.0,
        epoch ?: 0.0,
        m0?.toFloat() ?: 0f
    )
}

fun MeteorShowerEntity.toMeteorShower(date: DatePosition, lang: String): MeteorShower {
    // Picks the name for a language code, falling back to English and then to "Unknown"; any code
    // other than de, it, fr or es uses English.
    val name = when (lang) {
        "de" -> nameDe ?: nameEn ?: "Unknown"
        "it" -> nameIt ?: nameEn ?: "Unknown"
        "fr" -> nameFr ?: nameEn ?: "Unknown"
        "es" -> nameEs ?: nameEn ?: "Unknown"
        else -> nameEn ?: "Unknown"
    }

    // Radiant ra and dec are passed on in radians, e.g. 90.0 becomes about 1.5708.
    return MeteorShower(
        date,
        id,
        name,
        mStart,
        dStart,
        mEnd,
        dEnd,
        mMax,
        dMax,
        Math.toRadians(ra).toFloat(),
        Math.toRadians(dec).toFloat(),
        velocity.toFloat(),
        zhr.toFloat()
    )
}

/**
 * Turns epoch-based elements into a comet-style set keyed by perihelion date and perihelion
 * distance.
 */
fun InterstellarObjectEntity.toMinorPlanet(): MinorPlanet {
    fun calculateJulianDate(perihelionYear: Double, meanAnomaly: Double, meanMotion: Double): Double {
        // Zero mean motion would divide by zero, so the epoch is returned unchanged.
        if (meanMotion == 0.0) return perihelionYear
        // Time since perihelion is m0/n days, so stepping back from the epoch gives the perihelion
        // date: epoch 2460000.5, m0 10 and n 0.5 give 2459980.5.
        val days = meanAnomaly / meanMotion
        return perihelionYear - days
    }

    val epochValue = epoch ?: 0.0
    val m0Value = m0 ?: 0.0
    val nValue = n ?: 0.0
    val jd = calculateJulianDate(epochValue, m0Value, nValue)

    val semiMajor = a ?: 0.0
    val eccentricity = e ?: 0.0
    // abs keeps q non-negative whatever the signs of 1−e and a: e 1.2 with a 1.5 gives −0.3,
    // stored as 0.3.
    val q = abs((1 - eccentricity) * semiMajor)
    // Julian date to calendar date
    val x = jd + 0.5
    val z = x.toInt()
    val alfa = ((z - 1867216.25) / 36524.25).toInt()
    val A = z + 1 + alfa - alfa / 4
    val B = A + 1524
    val C = ((B - 122.1) / 365.25).toInt()
    val D = (365.25 * C).toInt()
    val E = ((B - D) / 30.6001).toInt()
    val day = (B - D - (30.6001 * E).toInt()) + (x - z)

    // E of 14 or 15 gives January or February, which fall in the next year, hence C − 4715 instead
    // of C − 4716.
    val month = if (E < 14) E - 1 else E - 13
    val calendarYear = if (month > 2) C - 4716 else C - 4715
    val year = calendarYear

    // Same argument order as toComet, with orbit type "C", the derived date and q, and 0 in the
    // slot toComet fills with m0.
    val elliptic = EllipticMotionParameters(
        "C",
        year,
        month,
        day.toFloat(),
        q.toFloat(),
        this.e?.toFloat() ?: 0f,
        incl?.toFloat() ?: 0f,
        perihelion?.toFloat() ?: 0f,
        node?.toFloat() ?: 0f,
        0f
    )

    // A missing name becomes "Unknown"; a missing h or g becomes 0.
    return MinorPlanet(
        id = id,
        name = name ?: "Unknown",
        ellipticMotionParameters = listOf(elliptic),
        absoluteMagnitude = (h?.toFloat() ?: 0f),
        slopeParameter = (g?.toFloat() ?: 0f)
    )
}

// Extension function to convert MinorPlanetData to MinorPlanet
fun MinorPlanetData.toMinorPlanet(): MinorPlanet {
    // Only an empty name is replaced; a blank one such as " " is kept.
    val displayName = if (name.isEmpty()) "Unknown" else name
    return MinorPlanet(
        id = id,
        name = displayName,
        ellipticMotionParameters = ellipticMotionParameters,
        absoluteMagnitude = absoluteMagnitude,
        slopeParameter = slopeParameterG
    )
}

/** The sky-view label object of a minor-planet row (name falls back to the id). */
fun MinorPlanetEntity.toSkyViewLabelObject(context: Context): MinorPlanetObject =
    MinorPlanetObject(
        context,
        MinorPlanet(id, name ?: id, listOf(toEllipticMotionParameters()), h?.toFloat() ?: 0f, g?.toFloat() ?: 0f)
    )
