package com.sollazo.backup.data.migration

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registry of all backup migrations.
 *
 * Each migration transforms backup JSON for a specific [BackupDataType].
 *
 * The [currentVersions] map tracks the latest schema version for
 * each data type.
 */
@Singleton
class BackupMigrationRegistry @Inject constructor() {

    /** Latest schema version per data type. */
    val currentVersions: MutableMap<BackupDataType, Int> = mutableMapOf()

    /** All registered migrations per data type. */
    val migrationsByType: MutableMap<BackupDataType, MutableList<BackupMigration>> = mutableMapOf()

    init {
        // Initialize all data types to version 1
        for (type in BackupDataType.entries) {
            // Every type starts with an empty migration list and version 1.
            migrationsByType[type] = mutableListOf()
            currentVersions[type] = 1
        }
    }

    /** Check if any data type has a pending migration for the given schema versions. */
    fun needsMigration(schemaVersions: Map<String, Int>): Boolean {
        for (type in BackupDataType.entries) {
            // A type missing from the backup's versions counts as version 1, the same default as
            // above.
            val backupVersion = schemaVersions[type.key] ?: 1
            val currentVersion = currentVersions[type] ?: 1
            // Only older backups are flagged. One at or above the current version returns false.
            if (backupVersion < currentVersion) return true
        }
        return false
    }
}
