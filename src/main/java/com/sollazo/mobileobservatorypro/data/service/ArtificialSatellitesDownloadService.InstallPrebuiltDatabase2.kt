/*
 * Swaps a new database file into place, keeping the old one as a ".bak" file until the new file is
 * in position. On failure it deletes the partial database, renames the backup back and rethrows.
 * If that restore fails, the backup is left on disk.
 */
package com.sollazo.mobileobservatorypro.data.service

import java.io.File
import java.io.IOException
import timber.log.Timber

private open class InstallPrebuiltDatabase2(
	private val tempFile: File
) {
	suspend fun install(file: File) {
		val backup = File(file.parentFile, file.name + ".bak")
		var keepBackup = false
		try {
			ArtificialSatellitesDownloadService.deleteDatabase(backup)
			ArtificialSatellitesDownloadService.deleteSidecarFiles(file)
			// A missing file skips the backup; a failed rename aborts before anything is
			// overwritten.
			if (file.exists() && !file.renameTo(backup)) {
				throw IOException("Failed to back up existing satellite database before replacement")
			}
			if (!tempFile.renameTo(file)) {
				tempFile.copyTo(file, overwrite = true)
				tempFile.delete()
			}
			if (backup.exists()) {
				backup.delete()
			}
		} catch (error: Exception) {
			ArtificialSatellitesDownloadService.deleteDatabase(file)
			if (backup.exists()) {
				val restored = backup.renameTo(file)
				if (!restored) {
					keepBackup = true
					Timber.tag("SatellitesDownload").w("❌ Failed to restore previous satellite database after install error")
				}
			}
			throw error
		} finally {
			// Runs on both success and failure, so no temp file remains afterwards; the backup is kept only if it could not be restored.
			if (!keepBackup) {
				ArtificialSatellitesDownloadService.deleteDatabase(backup)
			}
			if (tempFile.exists()) {
				tempFile.delete()
			}
		}
	}}
