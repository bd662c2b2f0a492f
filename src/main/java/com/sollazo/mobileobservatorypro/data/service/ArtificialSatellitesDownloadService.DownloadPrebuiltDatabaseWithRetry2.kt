/*
 * Downloads a prebuilt satellite database over HTTP into a temp file, then checks that it is a
 * gzip file and moves it to the target path. run() executes the request synchronously and streams
 * the body in 8 KB chunks. It sends throttled progress scaled to the first 70% of the bar, then
 * checks the size and renames or copies the temp file into place. Any exception deletes the temp
 * file and is rethrown.
 */
package com.sollazo.mobileobservatorypro.data.service

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Request
import timber.log.Timber

private open class DownloadPrebuiltDatabaseWithRetry2(
	private val service: ArtificialSatellitesDownloadService,
	private val request: Request,
	private val tempFile: File,
	private val targetFile: File,
	private val startTimeMillis: Long,
	private val onProgress: (Float, Long, Long, Int?) -> Unit
) {
	suspend fun run(): ArtificialSatellitesDownloadService.DownloadedDatabase {
		tempFile.parentFile?.mkdirs()
		// Clears leftovers from an earlier attempt so the stream starts from an empty file.
		tempFile.delete()
		val response = try {
			service.httpClient.newCall(request).execute()
		} catch (error: Exception) {
			tempFile.delete()
			throw error
		}
		return try {
			response.use { resp ->
				if (!resp.isSuccessful) {
					throw Exception("Failed to download prebuilt satellite database: ${resp.code}")
				}
				val body = resp.body
				val contentLength = body.contentLength()
				ArtificialSatellitesDownloadService.ensureFreeSpace(service.context.filesDir, contentLength)
				// An unknown length is -1; it maps to 0, which turns off both progress updates and
				// the completeness check.
				val totalBytes = contentLength.takeIf { it >= 0 } ?: 0L
				var downloadedBytes = 0L
				var lastProgressUpdate = System.currentTimeMillis()
				body.byteStream().use { input ->
					FileOutputStream(tempFile).use { output ->
						val buffer = ByteArray(8 * 1024)
						var bytesRead: Int
						while (input.read(buffer).also { bytesRead = it } != -1) {
							output.write(buffer, 0, bytesRead)
							downloadedBytes += bytesRead
							val now = System.currentTimeMillis()
							// Progress fires at most once per 100 ms, and only when the length is
							// known.
							if (now - lastProgressUpdate >= 100 && totalBytes > 0) {
								val progress = downloadedBytes.toFloat() / totalBytes
								val elapsed = (now - startTimeMillis) / 1000.0
								// Speed is measured from startTimeMillis, not from this request.
								// For example, 2,000,000 bytes in 4 s gives 500,000 B/s, so
								// 3,000,000 bytes left means 6 seconds remaining.
								val speed = if (elapsed > 0) downloadedBytes / elapsed else 0.0
								val remaining = if (speed > 0) {
									((totalBytes - downloadedBytes) / speed).toInt()
								} else {
									null
								}
								// The download fills the first 70% of progress, so half the bytes
								// reports 0.35.
								onProgress(progress * 0.7f, downloadedBytes, totalBytes, remaining)
								lastProgressUpdate = now
							}
						}
						output.fd.sync()
					}
				}
				Timber.d("📥 Compressed satellite database downloaded: ${tempFile.length()} bytes")
				if (tempFile.length() == 0L) {
					throw IOException("Downloaded satellite database file is empty (0 bytes)")
				}
				if (totalBytes > 0 && tempFile.length() < totalBytes) {
					throw IncompleteDownloadException(
						"Download incomplete: expected $totalBytes bytes but got ${tempFile.length()} bytes. " +
								"Please check your internet connection and try again."
					)
				}
				ArtificialSatellitesDownloadService.validateGzipFile(tempFile)
				targetFile.delete()
				// renameTo can fail, for example across file systems, so the fallback copies the
				// file and then removes the temp.
				if (!tempFile.renameTo(targetFile)) {
					tempFile.copyTo(targetFile, overwrite = true)
					tempFile.delete()
				}
				ArtificialSatellitesDownloadService.DownloadedDatabase(
					file = targetFile,
					downloadedBytes = downloadedBytes,
					totalBytes = totalBytes
				)
			}
		} catch (error: Exception) {
			tempFile.delete()
			throw error
		}
	}
}
