package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.ObjectDescriptionsDatabase
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Force database access to clear Room cache
 */
suspend fun forceRecreateDatabaseAccess(database: ObjectDescriptionsDatabase) {
    // The reads run only for their side effect, and their results are logged or discarded.
    val count = database.descriptionsDao().getDescriptionCount()
    Timber.d("Forced database access: $count descriptions found")

    // Also force a query on the specific record we're interested in
    database.descriptionsDao().getDescriptionById(
        "ID10SolarSystem0"
    ).first()
    // This line is reached only after the by-id flow has emitted once.
    Timber.d("Database access forced to clear Room cache")
}
