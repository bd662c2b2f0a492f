package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first

/**
 * Get a long description from a object description
 * Fallback logic:
 * 1. Try longDescription
 * 2. Fallback to shortDescription if longDescription is blank
 */
suspend fun ObjectDescriptionsDatabaseManager.loadLongDescription(objectId: String): String? {
    return try {
        val description = getDescriptionById(objectId).first() ?: return null

        // A blank long description falls back to the short description, which is returned as is,
        // even when null or blank.
        description.longDescription?.takeIf { it.isNotBlank() }
            ?: description.shortDescription
    } catch (_: Exception) {
        null
    }
}
