/*
 * Checks a backup archive at a content Uri by pulling out only its manifest.json into a fresh
 * cache folder and judging that manifest. A missing manifest gives INVALID_FILE, a format version
 * above 1 gives VERSION_MISMATCH, and otherwise the result is valid, with warnings where database
 * or data type schemas are newer than this app's. The folder is deleted on every path, and any
 * exception becomes READ_FAILED with no manifest.
 */
package com.sollazo.backup.data.repository

import android.net.Uri
import com.sollazo.backup.data.migration.BackupDataType
import com.sollazo.backup.data.model.SchemaVersions
import com.sollazo.backup.domain.model.BackupValidationError
import com.sollazo.backup.domain.model.BackupValidationResult
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import timber.log.Timber

/**
 * Running inside repository.run resolves context, serializer and migrationRegistry against the
 * repository, and the try/catch expression's value is the returned result.
 */
internal suspend fun validateBackupCoroutine(repository: BackupRepositoryImpl, uri: Uri) = repository.run {
        try {
            // The millisecond timestamp gives each run its own folder name under cacheDir.
            val tempDir = File(context.cacheDir, "validate_temp_${System.currentTimeMillis()}")
            tempDir.mkdirs()
            // The inner finally removes the folder before the outer catch turns an exception into
            // a result.
            try {
                // Extract manifest to a temporary location
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    ZipInputStream(inputStream).use { zipInputStream ->
                        var entry = zipInputStream.nextEntry
                        // Only an entry named exactly manifest.json at the archive root matches;
                        // "backup/manifest.json" would not.
                        while (entry != null) {
                            if (entry.name == "manifest.json") {
                                val manifestFile = File(tempDir, entry.name)
                                manifestFile.parentFile?.mkdirs()
                                // copyTo reads only the bytes of the current zip entry.
                                FileOutputStream(manifestFile).use { fileOutputStream ->
                                    zipInputStream.copyTo(fileOutputStream)
                                }
                                // Stops at the first match, so later entries are never read.
                                break
                            }
                            entry = zipInputStream.nextEntry
                        }
                    }
                }

                // If openInputStream returned null, nothing was extracted and this file is absent,
                // which leads to INVALID_FILE.
                val manifestFile = File(tempDir, "manifest.json")

                // Check 1: Manifest must exist
                if (!manifestFile.exists()) {
                    BackupValidationResult(
                        isValid = false,
                        manifest = null,
                        errorType = BackupValidationError.INVALID_FILE
                    )
                } else {
                    // A manifest that fails to parse throws here and ends as READ_FAILED.
                    val manifest = serializer.deserializeManifest(manifestFile.readText())
                    val warnings = mutableListOf<String>()

                    // Check 2: Format version supported
                    if (manifest.formatVersion > 1) {
                        // Only format version 1 or lower is accepted; for version 2 the manifest
                        // is still returned alongside the error.
                        BackupValidationResult(
                            isValid = false,
                            manifest = manifest,
                            errorType = BackupValidationError.VERSION_MISMATCH
                        )
                    } else {
                        // Check 3: Schema versions compatibility
                        val currentVersions = SchemaVersions()

                        // Database schemas
                        if (manifest.schemaVersions.favoritesDatabase > currentVersions.favoritesDatabase) {
                            // Newer schemas add warnings but never make the backup invalid.
                            warnings.add("Favorites database schema is newer")
                        }
                        if (manifest.schemaVersions.equipmentDatabase > currentVersions.equipmentDatabase) {
                            warnings.add("Equipment database schema is newer")
                        }

                        // Data type schema versions; unknown types default to version 1
                        for ((dataTypeName, backupVersion) in manifest.dataSchemaVersions) {
                            // Names with no matching BackupDataType key are skipped without a
                            // warning.
                            val dataType = BackupDataType.entries.find { it.key == dataTypeName }
                            if (dataType != null) {
                                // If the backup says v3 and the registry has no entry, current is
                                // 1 and the warning reads "v3 > v1".
                                val currentSchemaVersion = migrationRegistry.currentVersions[dataType] ?: 1
                                if (backupVersion > currentSchemaVersion) {
                                    warnings.add("Data type '$dataTypeName' has newer schema (v$backupVersion > v$currentSchemaVersion)")
                                }
                            }
                        }

                        // Check if migration is needed
                        if (migrationRegistry.needsMigration(manifest.dataSchemaVersions)) {
                            // Needing migration is only logged and does not change the result.
                            Timber.tag("BackupRepository").i("Backup requires data migrations")
                        }

                        BackupValidationResult(
                            isValid = true,
                            manifest = manifest,
                            warnings = warnings
                        )
                    }
                }
            } finally {
                // Runs on success, early result or exception alike.
                tempDir.deleteRecursively()
            }
        } catch (e: Exception) {
            Timber.tag("BackupRepository").e(e, "Backup validation failed")
            // The manifest is null here even if parsing had already succeeded.
            BackupValidationResult(
                isValid = false,
                manifest = null,
                errorType = BackupValidationError.READ_FAILED
            )
        }
    }
