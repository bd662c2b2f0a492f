/*
 * Fetches solar-system physical parameters for a celestial object, keyed by its name, and converts
 * the first emitted row to PhysicalData. Cancellation is rethrown; other failures are logged and
 * give null.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.PhysicalData
import com.sollazo.mobileobservatorypro.data.local.entity.toPhysicalData

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Get physical data for celestial object
 */
suspend fun ObjectDescriptionsDatabaseManager.loadPhysicalData(
    celestialObject: CelestialObject,
): PhysicalData? =
    try {
        // A missing database or DAO returns null from the function straight away, without reaching
        // the catch blocks.
        val database = getDatabase() ?: return null
        val dao = database.physicalParametersSolarSystemDao() ?: return null
        dao.getPhysicalDataById(celestialObject.name)?.first()?.toPhysicalData()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("ObjectDescriptionsDb", "Failed to load physical data for ${celestialObject.name}", e)
        null
    }
