/*
 * Returns the short description from the first description emitted for an object ID; a null
 * description or any logged exception gives null.
 */
package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Get short description from ObjectID
 */
suspend fun ObjectDescriptionsDatabaseManager.loadShortDescription(objectId: String): String? =
    try {
        getDescriptionById(objectId).first()?.shortDescription
    } catch (e: Exception) {
        Timber.e(e, "Failed to get short description for ObjectID: $objectId")
        null
    }
