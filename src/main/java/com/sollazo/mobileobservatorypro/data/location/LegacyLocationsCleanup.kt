/*
 * Lists the locations database file along with its SQLite write-ahead log and shared-memory files.
 */
package com.sollazo.mobileobservatorypro.data.location

object LegacyLocationsCleanup {
    val files = listOf("locations.db", "locations.db-wal", "locations.db-shm")
}
