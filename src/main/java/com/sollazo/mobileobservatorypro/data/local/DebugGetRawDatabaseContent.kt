/*
 * Logs the deShort and enShort fields of record ID10SolarSystem0, plus the database file's path
 * and size; any failure is logged rather than thrown.
 */
package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first
import timber.log.Timber

suspend fun ObjectDescriptionsDatabaseManager.debugGetRawDatabaseContent() {
    try {
        val dao = getDatabase()?.descriptionsDao()
        // Reads only the first value the DAO flow emits; a null database or DAO gives a null
        // entity, which leads to the warning branch.
        val entity = dao?.getDescriptionById(
            "ID10SolarSystem0"
        )?.first()

        if (entity != null) {
            Timber.d("Raw DB content for ID10SolarSystem0: de_short='${entity.deShort}', en_short='${entity.enShort}'")

            // Also check database file info
            Timber.d("Database file path: ${getDatabaseFile().absolutePath}")
            Timber.d("Database file size: ${getDatabaseFile().length()}")
        } else {
            Timber.w("No entity found for ObjectID: ID10SolarSystem0")
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get raw database content for ObjectID: ID10SolarSystem0")
    }
}
