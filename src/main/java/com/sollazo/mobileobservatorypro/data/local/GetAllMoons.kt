package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.entity.toNaturalSatellite
import kotlinx.coroutines.flow.first

/**
 * Obtiene todas las lunas de la base de datos y las convierte a colección de objetos celestes.
 */
suspend fun ObjectDescriptionsDatabaseManager.getAllMoons(): BasisCelestialObjectCollection {
    val collection = BasisCelestialObjectCollection()
    try {
        // No database or DAO leaves the collection empty. first() reads a single snapshot.
        getDatabase()?.physicalParametersMoonsDao()?.getAllMoons()?.first()?.forEach { moonEntity ->
            collection.add(moonEntity.toNaturalSatellite(context))
        }
    } catch (_: Exception) {
        // En caso de error, devuelve la colección obtenida hasta ese momento
    }
    // After an exception, moons added before it still come back.
    return collection
}
