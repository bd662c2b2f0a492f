package com.sollazo.backup.data.migration

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Add-field migration: inserts new fields with default values into all records.
 * Fields that are already present keep their value.
 */
abstract class AddFieldMigration(
    dataType: BackupDataType,
    override val fromVersion: Int,
    override val toVersion: Int,
    private val newFields: Map<String, JsonElement>,
) : BackupMigration {

    /**
     * Keys already in the record are never overwritten, so a stored value wins over the default.
     * The input is copied, not changed.
     */
    override fun migrate(json: JsonObject): JsonObject {
        return JsonObject(
            json.toMutableMap().apply {
                newFields.forEach { (name, default) ->
                    if (!containsKey(name)) this[name] = default
                }
            },
        )
    }
}
