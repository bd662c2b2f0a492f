/*
 * Looks up an object's description and returns its observing notes; any exception is logged and
 * gives null.
 */
package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Get observing tips from ObjectID
 */
suspend fun ObjectDescriptionsDatabaseManager.loadObservingTips(objectId: String): String? =
    try {
        val description = getDescriptionById(objectId).first()
        // takeIf turns empty or whitespace-only notes into null, so "  " gives null.
        description?.observingNotes?.takeIf { it.isNotBlank() }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get observing tips for ObjectID: $objectId")
        null
    }
