package com.sollazo.backup.data.migration

import kotlinx.serialization.json.JsonObject

/**
 * Field rename migration: renames JSON fields across all records.
 * Fields that are absent are skipped.
 */
abstract class FieldRenameMigration(
    dataType: BackupDataType,
    override val fromVersion: Int,
    override val toVersion: Int,
    private val renames: Map<String, String>,
) : BackupMigration {

    override fun migrate(json: JsonObject): JsonObject {
        return JsonObject(
            json.toMutableMap().apply {
                // Renames run in the map's iteration order. With a→b then b→c, field a ends up as
                // c.
                renames.forEach { (oldName, newName) ->
                    val value = this[oldName] ?: return@forEach
                    remove(oldName)
                    // Any field already named newName is overwritten by the renamed value.
                    this[newName] = value
                }
            },
        )
    }
}
