/*
 * Removes a fixed set of keys from one record's JSON object and returns a new object, leaving the
 * input map unchanged.
 */
package com.sollazo.backup.data.migration

import kotlinx.serialization.json.JsonObject

/**
 * Remove-field migration: removes fields from all records.
 */
abstract class RemoveFieldMigration(
    dataType: BackupDataType,
    override val fromVersion: Int,
    override val toVersion: Int,
    private val fieldsToRemove: Set<String>,
) : BackupMigration {

    override fun migrate(json: JsonObject): JsonObject {
        return JsonObject(
            json.toMutableMap().apply {
                // Absent keys are a no-op for remove, so running this twice gives the same result.
                fieldsToRemove.forEach { field ->
                    remove(field)
                }
            },
        )
    }
}
