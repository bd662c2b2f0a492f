/*
 * Loads descriptive info about a sky object into UI state. The object is built at the position
 * manager's current date, and its own short description is read from it. A second description
 * comes from the downloaded descriptions database when it is available.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper
import kotlinx.coroutines.flow.update
import kotlin.text.isNotBlank

internal suspend fun ObservingPlanGeneratorViewModel.loadObjectInfo(
    objectId: String,
    objectName: String?,
) {
    val appContext = context
    // If no date is set or the object cannot be created, the function returns and UI state is left
    // unchanged.
    val currentPositionDateHM = jdPositionManager.getDatePositionCopy() ?: return
    val celestialObject = CelestialObjectFactory.CreateCelestialObjectAtDate(
        appContext,
        objectId,
        currentPositionDateHM,
    ) ?: return

    val interpreted = celestialObject.getShortDescription(appContext)
    val catalogId = celestialObject.basis.family
    // The lookup is keyed by basis.family. It yields null if the download service is missing or
    // its database is unavailable.
    val physical = ObjectDescriptionsServiceHelper.getDownloadService(appContext)
        ?.takeIf { it.databaseManager.isDatabaseAvailable() }
        ?.databaseManager
        ?.getShortDescriptionFromObjectID(catalogId)

    // All four fields are replaced together, and blank texts are stored as null.
    _uiState.update {
        it.copy(
            astroInfoObjectId = objectId,
            astroInfoObjectName = objectName,
            astroInfoInterpreted = interpreted?.takeIf(String::isNotBlank),
            astroInfoPhysical = physical?.takeIf(String::isNotBlank),
        )
    }
}
