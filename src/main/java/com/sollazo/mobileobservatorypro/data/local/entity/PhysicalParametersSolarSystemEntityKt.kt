@file:JvmName("PhysicalParametersSolarSystemEntityKt")

package com.sollazo.mobileobservatorypro.data.local.entity

import com.sollazo.mobileobservatorypro.astronomy.PhysicalData

/**
 * Převod DB objektu do struktury PhysicalData.
 */
fun PhysicalParametersSolarSystemEntity.toPhysicalData(): PhysicalData {
    // Each call builds a new PhysicalData. Double values are narrowed to Float, which keeps about
    // 7 significant digits.
    val pData = PhysicalData()

    // --- PŘEVODY NA FLOAT ---
    pData.mass = mass.toFloat()
    pData.diameter = diameter.toFloat()
    pData.density = density.toFloat()
    pData.surfaceGravity = gravity.toFloat()
    pData.escapeVelocity = escapeVelocity.toFloat()
    pData.rotationPeriod = rotationPeriod.toFloat()
    pData.lengthOfDay = lengthOfDay.toFloat()

    // Převod Double do Float a současně násobíme milionem, protože v DB je to v jednotkách 10^6 km
    pData.semiMajorAxis = (majorAxis * 1_000_000.0).toFloat()
    pData.perihelion = (perihelion * 1_000_000.0).toFloat()
    pData.aphelion = (aphelion * 1_000_000.0).toFloat()

    pData.orbitalPeriod = orbitalPeriod.toFloat()
    pData.orbitalVelocity = orbitalVelocity.toFloat()
    pData.orbitalInclination = orbitalInclination.toFloat()
    pData.orbitalEccentricity = orbitalEccentricity.toFloat()
    pData.axialTilt = axialTilt.toFloat()
    pData.meanTemperature = meanTemperature.toFloat()
    pData.surfacePressure = surfacePressure.toFloat()

    pData.numberOfMoons = numberOfMoons

    // Boolean konverze: 1 = true, 0 = false
    pData.ringSystem = ringSystem != 0
    pData.magneticField = magneticField != 0

    // Tyto hodnoty se čtou, ale do PhysicalData se nepřenášejí
    maxMagnitude
    maxDiameter
    pData.discoveryDate = discoveryDate

    return pData
}
