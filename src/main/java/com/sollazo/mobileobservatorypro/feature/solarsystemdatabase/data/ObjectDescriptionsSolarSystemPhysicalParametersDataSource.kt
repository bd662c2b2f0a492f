/*
 * Collects physical data for each body in SolarSystemPhysicalBody.bodies. For each body it creates
 * a celestial object through CelestialObjectFactory, then asks the download service's
 * databaseManager for that object's physical data. A body is left out when either step returns
 * null, so the result keeps the list order but may be shorter than the list or empty. Each record
 * holds a field-by-field copy of the data rather than the service's own instance.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.data

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.PhysicalData
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalBody
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectDescriptionsSolarSystemPhysicalParametersDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val objectDescriptionsService: ObjectDescriptionsDownloadService,
) : SolarSystemPhysicalParametersDataSource {
    /**
     * The call is a plain blocking function. The repository calls it inside its suspend loader
     * without changing dispatcher, and any exception thrown here reaches that loader, which logs
     * it and falls back to no rows.
     */
    override fun getAllPhysicalData(): List<SolarSystemPhysicalDataRecord> {
        return SolarSystemPhysicalBody.bodies.mapNotNull { target ->
            val datePosition = DatePosition()
            // The early return skips only this body, and the remaining bodies are still processed.
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, target.objectId, datePosition) ?: return@mapNotNull null
            val physicalData = objectDescriptionsService.databaseManager.getPhysicalData(celestialObject) ?: return@mapNotNull null
            SolarSystemPhysicalDataRecord(
                objectId = target.objectId,
                physicalData = physicalData.copyForSolarSystemDatabase(),
            )
        }
    }
}

// Field-by-field copy so the returned records do not share state with the service's data.
private fun PhysicalData.copyForSolarSystemDatabase(): PhysicalData =
    PhysicalData(0).also { copy ->
        copy.mass = mass
        copy.diameter = diameter
        copy.density = density
        copy.surfaceGravity = surfaceGravity
        copy.escapeVelocity = escapeVelocity
        copy.rotationPeriod = rotationPeriod
        copy.lengthOfDay = lengthOfDay
        copy.semiMajorAxis = semiMajorAxis
        copy.perihelion = perihelion
        copy.aphelion = aphelion
        copy.orbitalPeriod = orbitalPeriod
        copy.orbitalVelocity = orbitalVelocity
        copy.orbitalInclination = orbitalInclination
        copy.orbitalEccentricity = orbitalEccentricity
        copy.axialTilt = axialTilt
        copy.meanTemperature = meanTemperature
        copy.surfacePressure = surfacePressure
        copy.numberOfMoons = numberOfMoons
        copy.ringSystem = ringSystem
        copy.magneticField = magneticField
        copy.albedo = albedo
        copy.visualMagnitude = visualMagnitude
        // Any field added to PhysicalData must also be copied here, or the copy keeps whatever
        // value PhysicalData(0) starts with.
        copy.volume = volume
    }
