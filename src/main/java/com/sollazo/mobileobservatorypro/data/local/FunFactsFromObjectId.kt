package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Get ONLY fun facts for a object
 * Returns null if no fun facts available
 */
suspend fun ObjectDescriptionsDatabaseManager.loadFunFacts(objectId: String): String? {
    return try {
        val description = getDescriptionById(objectId).first()
        // Blank fun facts count as none, so callers get null rather than an empty or
        // whitespace-only string.
        description?.funFacts?.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get fun facts for ObjectID: $objectId")
        null
    }
}
