package com.sollazo.backup.data.migration

import kotlinx.serialization.json.JsonObject

/**
 * Interface for a backup migration that transforms backup JSON data
 * from version [fromVersion] to [toVersion].
 */
interface BackupMigration {
    /** The version this migration migrates FROM. */
    val fromVersion: Int

    /** The version this migration migrates TO. */
    val toVersion: Int

    /**
     * Transform the backup JSON for one record from [fromVersion] to [toVersion].
     * Return the updated [JsonObject].
     */
    fun migrate(json: JsonObject): JsonObject
}
