/*
 * Looks up the named object at the current date and position to get its display name, then opens
 * the add-to-observing-list dialog on the main thread.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Show dialog to add object to observing list.
 */
internal suspend fun TonightsBestViewModel.showAddToObservingList(objectName: String) {
    try {
        // Without a date position, it returns quietly and no dialog opens.
        val datePosition = jdPositionManager.getDatePositionCopy() ?: return
        val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
            context, objectName, datePosition)
        // If the factory returns null, the display name passed on is null.
        val objectDisplayName = celestialObject?.getDisplayName(context)
        
        // The dialog call switches to Main, while the lookup above stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            addObjectToObservingList(objectName, objectDisplayName)
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Error showing add to observing list")
    }
}
