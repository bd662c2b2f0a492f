/*
 * Unpacks a gzip archive of the satellite database into a temporary file, installs it inside
 * `SatelliteDatabase.replaceDatabase`, then reads back the satellite count for logging. It leans
 * on the service for the free-space check, file installation and cleanup. Corrupt or truncated
 * gzip data becomes a `CorruptedDownloadException`. A storage shortage deletes both files and
 * rethrows. Other failures are reported to `CrashReporter` and rethrown.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.ZipException
import timber.log.Timber

/** Extracts the prebuilt gzip-compressed satellite database and installs it. */
private class InstallPrebuiltDatabaseBlock(
    private val service: ArtificialSatellitesDownloadService,
    private val archiveFile: File,
) {
    suspend fun run(): Boolean {
        val targetFile = service.context.getDatabasePath(ArtificialSatellitesDownloadService.DB_FILE_NAME)
        // The temporary file goes in the same directory as the target, with a `.tmp` suffix.
        val tempFile = File(targetFile.parentFile, "${targetFile.name}.tmp")

        return try {
            targetFile.parentFile?.mkdirs()

            // Falls back to `filesDir` for the space check when the database path has no parent
            // directory.
            val operationDir = targetFile.parentFile ?: service.context.filesDir
            service.ensureFreeSpace(operationDir, archiveFile.length())

            // Removes any temporary file left by an earlier attempt before extraction begins.
            if (tempFile.exists()) {
                tempFile.delete()
            }

            FileInputStream(archiveFile).use { fileIn -> GZIPInputStream(fileIn).use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            } }

            // Installation runs inside the `replaceDatabase` block.
            SatelliteDatabase.replaceDatabase(service.context) {
                service.installDatabaseFile(tempFile)
            }

            Timber.tag("SatellitesDownload").d(
                "🔄 Installed database to: ${targetFile.absolutePath} (${targetFile.length()} bytes)",
            )

            val satelliteCount = SatelliteDatabase.withDatabase(service.context) {
                satelliteDao().getSatelliteCount()
            }
            Timber.tag("SatellitesDownload").d(
                "🎯 Successfully installed prebuilt database with $satelliteCount satellites - no parsing required!",
            )

            // The result of `run` is this delete's Boolean, so a successful install can still
            // return false if the archive remains.
            archiveFile.delete()
        } catch (e: ZipException) {
            Timber.tag("SatellitesDownload").e(e, "❌ Corrupted GZIP file during extraction")
            service.deleteCorruptedFiles(archiveFile, tempFile)
            throw CorruptedDownloadException(
                "Downloaded satellite database file is corrupted: ${e.message}",
                e,
            )
        } catch (e: EOFException) {
            Timber.tag("SatellitesDownload").e(e, "❌ Truncated GZIP file during extraction")
            service.deleteCorruptedFiles(archiveFile, tempFile)
            throw CorruptedDownloadException(
                "Downloaded satellite database file is incomplete: ${e.message}",
                e,
            )
        } catch (e: InsufficientStorageException) {
            // Storage shortage is an expected condition, so it is not sent to `CrashReporter`.
            Timber.tag("SatellitesDownload").w(e, "Insufficient storage for satellite database installation")
            archiveFile.delete()
            tempFile.delete()
            throw e
        } catch (e: Exception) {
            Timber.tag("SatellitesDownload").e(e, "❌ Failed to install prebuilt satellite database")
            tempFile.delete()
            CrashReporter.recordDatabaseError(
                e,
                errorContext = "install_prebuilt_satellite_database",
                databaseType = "satellites",
            )
            throw e
        }
    }
}
