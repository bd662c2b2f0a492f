package com.sollazo.backup.data.serializer

import com.sollazo.backup.data.migration.BackupDataType
import com.sollazo.backup.data.migration.BackupMigrationRegistry
import com.sollazo.backup.data.model.BackupData
import com.sollazo.backup.data.model.BackupManifest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import timber.log.Timber

@Singleton
class BackupSerializer @Inject constructor(
    private val migrationRegistry: BackupMigrationRegistry
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Keys without a matching model property are dropped on decode instead of failing it.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Every serialize/deserialize method logs, then rethrows any failure as
     * BackupSerializationException.
     */
    fun serializeManifest(manifest: BackupManifest): String = try {
        json.encodeToString(manifest)
    } catch (e: Exception) {
        Timber.tag("BackupSerializer").e(e, "Failed to serialize backup manifest")
        throw BackupSerializationException("Failed to serialize manifest", e)
    }

    fun serializeData(data: BackupData): String = try {
        json.encodeToString(data)
    } catch (e: Exception) {
        Timber.tag("BackupSerializer").e(e, "Failed to serialize backup data")
        throw BackupSerializationException("Failed to serialize data", e)
    }

    fun deserializeManifest(jsonString: String): BackupManifest = try {
        json.decodeFromString<BackupManifest>(jsonString)
    } catch (e: Exception) {
        Timber.tag("BackupSerializer").e(e, "Failed to deserialize backup manifest")
        throw BackupSerializationException("Failed to deserialize manifest", e)
    }

    fun deserializeData(jsonString: String): BackupData = try {
        json.decodeFromString<BackupData>(jsonString)
    } catch (e: Exception) {
        Timber.tag("BackupSerializer").e(e, "Failed to deserialize backup data")
        throw BackupSerializationException("Failed to deserialize data", e)
    }

    /**
     * Deserializes backup data while applying any necessary migrations.
     * This method checks if migrations are needed and applies them automatically.
     *
     * @param jsonString The JSON string containing backup data
     * @param manifest The backup manifest with schema version information
     * @return The deserialized backup data with migrations applied
     * @throws BackupSerializationException if deserialization or migration fails
     */
    fun deserializeWithMigrations(jsonString: String, manifest: BackupManifest): BackupData = try {
        // Check if migrations are needed
        val needsMigration = migrationRegistry.needsMigration(manifest.dataSchemaVersions)

        // Skips building the JSON tree when every stored version is already current.
        if (!needsMigration) {
            Timber.tag("BackupSerializer").d("No migrations needed, deserializing directly")
            json.decodeFromString<BackupData>(jsonString)
        } else {
            Timber.tag("BackupSerializer").i("Applying migrations to backup data")
            // Parse to JsonObject for transformation
            val jsonObject = json.parseToJsonElement(jsonString).jsonObject
            // Apply migrations
            val migratedJson = migrateJsonObject(jsonObject, manifest)
            // Deserialize the migrated JSON
            json.decodeFromJsonElement<BackupData>(migratedJson)
        }
    } catch (e: Exception) {
        Timber.tag("BackupSerializer").e(e, "Failed to deserialize backup data with migrations")
        throw BackupSerializationException("Failed to deserialize data with migrations", e)
    }

    /**
     * Applies migrations to a JsonObject based on schema version differences.
     * Iterates through each data type in the backup and applies version-specific
     * migrations sequentially.
     *
     * @param jsonObject The backup data in JSON form
     * @param manifest The backup manifest with schema version information
     * @return The migrated JSON object
     */
    fun migrateJsonObject(jsonObject: JsonObject, manifest: BackupManifest): JsonObject {
        // Top-level keys that match no BackupDataType are copied through unchanged.
        val mutableMap = jsonObject.toMutableMap()
        BackupDataType.entries.forEach { dataType ->
            val key = dataType.key
            val dataArray = mutableMap[key]
            // A missing key or a non-array value is left as it is.
            if (dataArray != null && dataArray is JsonArray) {
                // A type absent from the manifest counts as version 1, as does one absent from
                // currentVersions.
                val fromVersion = manifest.dataSchemaVersions[key] ?: 1
                val toVersion = migrationRegistry.currentVersions[dataType] ?: 1
                // Data at or above the current version is never touched.
                if (fromVersion < toVersion) {
                    Timber.i("Migrating $key from v$fromVersion to v$toVersion (${dataArray.size} records)")
                    // Keeps steps inside the range, applied in ascending fromVersion order; from
                    // v1 to v3 this runs 1→2, then 2→3.
                    val migrations = migrationRegistry.migrationsByType[dataType]
                        ?.filter { it.fromVersion >= fromVersion && it.toVersion <= toVersion }
                        ?.sortedBy { it.fromVersion }
                        .orEmpty()
                    // Without matching steps the records stay as stored, so decoding may still
                    // fail on them.
                    if (migrations.isEmpty()) {
                        Timber.w("No migrations found for $key v$fromVersion → v$toVersion")
                    } else {
                        // Each record must be a JSON object; any other element throws, and
                        // deserializeWithMigrations wraps that failure.
                        val migratedRecords = dataArray.map { record ->
                            var migratedRecord = record.jsonObject
                            migrations.forEach { migration ->
                                migratedRecord = migration.migrate(migratedRecord)
                            }
                            migratedRecord
                        }
                        Timber.i("Migration complete for $key: ${migratedRecords.size} records processed")
                        mutableMap[key] = JsonArray(migratedRecords)
                    }
                } else {
                    Timber.d("No migration needed for $key: v$fromVersion >= v$toVersion")
                }
            }
        }
        return JsonObject(mutableMap)
    }
}
