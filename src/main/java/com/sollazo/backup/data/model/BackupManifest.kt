package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * Backup manifest.
 *
 * Contains version info, timestamps, device info, and statistics.
 */
@Serializable
data class BackupManifest(

    /** Format version of the backup itself. */
    val formatVersion: Int = CURRENT_FORMAT_VERSION,

    /** App version code at time of backup creation. */
    val appVersionCode: Long,

    /** App version name at time of backup creation. */
    val appVersionName: String,

    /** Timestamp of when the backup was created. */
    val createdAt: Long,

    /** Device model string. */
    val deviceModel: String,

    /** Android version string. */
    val androidVersion: String,

    /** Schema versions at backup creation (per entity). */
    val schemaVersions: SchemaVersions,

    /** Per-data-type schema versions, keyed by data type key. */
    val dataSchemaVersions: Map<String, Int> = emptyMap(),

    /** Summary statistics of what was backed up. */
    val statistics: BackupStatistics,

    /** Whether media files were included in this backup. */
    val includesMedia: Boolean,
) {
    companion object {
        /**
         * Default for formatVersion. It is used when a manifest is built without that argument,
         * and when decoding JSON that lacks the field.
         */
        const val CURRENT_FORMAT_VERSION = 1
    }
}
