/*
 * Turns a stored moon record into a NaturalSatellite for the current display language. It picks a
 * localized name, copies the size and orbit values into a PhysicalData with every other physical
 * field zeroed or false, then sets the planet key, the parent planet's display name, the image and
 * the magnitude on the satellite.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatellite
import com.sollazo.mobileobservatorypro.astronomy.PhysicalData
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

/**
 * The Context is used only to build the parent planet object and read its display name.
 */
fun PhysicalParametersMoonsEntity.toNaturalSatellite(context: Context): NaturalSatellite {
    val physicalData = PhysicalData(id)
    // Localized name, falling back to English when no translation is present
    physicalData.name = when (LanguageSetting.currentLanguage) {
        "de" -> if (nameDe.isNotEmpty()) nameDe else nameEn
        "fr" -> if (nameFr.isNotEmpty()) nameFr else nameEn
        "it" -> if (nameIt.isNotEmpty()) nameIt else nameEn
        "es" -> if (nameEs.isNotEmpty()) nameEs else nameEn
        else -> nameEn
    }
    // Doubles are narrowed to Float here, so any precision beyond Float is lost.
    physicalData.diameter = diameter.toFloat()
    physicalData.semiMajorAxis = majorAxis.toFloat()
    physicalData.orbitalPeriod = orbitalPeriod.toFloat()
    physicalData.discoveryDate = discoveryDate
    physicalData.englishName = nameEn
    // The record holds none of these values, so each is set to zero or false explicitly.
    physicalData.mass = 0f
    physicalData.density = 0f
    physicalData.surfaceGravity = 0f
    physicalData.escapeVelocity = 0f
    physicalData.rotationPeriod = 0f
    physicalData.flattening = 0f
    physicalData.orbitalEccentricity = 0f
    physicalData.orbitalInclination = 0f
    physicalData.perihelion = 0f
    physicalData.aphelion = 0f
    physicalData.albedo = 0f
    physicalData.orbitalVelocity = 0f
    physicalData.axialTilt = 0f
    physicalData.meanTemperature = 0f
    physicalData.numberOfMoons = 0
    physicalData.ringSystem = false
    physicalData.hasAtmosphere = false

    val satellite = NaturalSatellite(physicalData)
    satellite.summary = planetId
    // Builds the parent planet from planetId, passing null as the third argument, only to read its
    // display name; summary above keeps the raw planetId.
    satellite.label5 = CelestialObjectFactory.createCelestialObjectAtDate(context, planetId, null)
        .getDisplayName(context)
    satellite.imageName = imageResource
    satellite.magnitude = magnitude.toFloat()
    return satellite
}
