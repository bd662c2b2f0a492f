package com.sollazo.backup.data.migration

import kotlinx.serialization.json.JsonObject

/**
 * A composite migration that chains multiple transformations,
 * applied in list order.
 */
class CompositeMigration(
    dataType: BackupDataType,
    override val fromVersion: Int,
    override val toVersion: Int,
    private val migrations: List<(JsonObject) -> JsonObject>,
    description: String = "${dataType.key}: v$fromVersion → v$toVersion (composite)",
) : BackupMigration {

    /**
     * Each step receives the previous step's output. An empty list returns the input unchanged.
     */
    override fun migrate(json: JsonObject): JsonObject =
        migrations.fold(json) { acc, migration -> migration(acc) }

}
