package com.sollazo.mobileobservatorypro.feature.favorites.data.repository

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository for the history of recently viewed celestial objects.
 * It provides methods to save a viewed object
 * and to retrieve the entire list of previously viewed objects.
 *
 * It acts as a passthrough to PreviousObjectDao.
 */
@Singleton
class PreviousObjectsRepository @Inject constructor(private val dao: PreviousObjectDao) {

    /**
     * Saves a viewed object in the history.
     *
     * @param objectId The identifier of the celestial object that was just viewed.
     * @param objectName The name of the object, as the page shows it.
     *
     * The object's timestamp is set to the current time.
     */
    suspend fun savePreviousObject(objectId: String, objectName: String) {
        // Create the entity object with the current system time
        val previousObject = PreviousObjectEntity(
            objectId = objectId,
            viewedAt = System.currentTimeMillis(),
            objectName = objectName
        )
        // Add to the history using the DAO
        dao.addPreviousObject(previousObject)
    }

    /**
     * Retrieves all previously viewed objects.
     *
     * @return The list of previously viewed object entities.
     */
    suspend fun getAllPreviousObjects(): List<PreviousObjectEntity> {
        // Fetch all entities
        return dao.getAllPreviousObjects()
    }
}
