/*
 * Wraps database population in a handler that logs any exception, records it with `CrashReporter`
 * under "populate_satellite_database", and rethrows it to the caller.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import timber.log.Timber

/** Populates the satellite database with the parsed satellites. */
private class PopulateDatabaseBlock {
    suspend fun run() {
        try {
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to populate satellite database")
            CrashReporter.recordDatabaseError(
                e,
                errorContext = "populate_satellite_database",
                databaseType = "satellites",
            )
            throw e
        }
    }
}
