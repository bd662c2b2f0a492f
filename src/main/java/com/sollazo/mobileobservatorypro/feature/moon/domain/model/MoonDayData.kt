package com.sollazo.mobileobservatorypro.feature.moon.domain.model

import org.joda.time.MutableDateTime

/**
 * Because date is a MutableDateTime, changing it later also changes this object's equals and
 * hashCode. The text fields hold preformatted strings and are null where no value exists.
 */
data class MoonDayData(
    val date: MutableDateTime,
    val dateLabel: String,
    val dateFormatted: String,     // formatted date string

    val riseTime: String?,         // Mondaufgang
    val riseAzimuth: String?,      // Mondaufgang Azimut
    val localRiseTime: String?,    // Mondaufgang lokal

    val transitTime: String?,      // Mondhöchststand
    val transitAltitude: String?,  // Mondhöchststand Höhe

    val setTime: String?,          // Monduntergang
    val setAzimuth: String?,       // Monduntergang Azimut
    val localSetTime: String?,     // Monduntergang lokal

    val illuminatedFraction: String?,  // Beleuchteter Anteil
    val moonAge: String?,              // Mondalter
    val librationLat: String?,         // Libration Breite
    val librationLon: String?          // Libration Länge
)
