/*
 * Writes scene bitmaps as JPEG files into a skyview_scenes folder under the app's internal files
 * directory, and deletes them one at a time or all at once. The save and delete calls switch to
 * the IO dispatcher, so callers can invoke them from the main thread. Each of them gets the folder
 * from getScreenshotDirectory, which creates it on first use. Saving returns the absolute path,
 * which callers later pass back to deleteScreenshot.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain

import android.content.Context
import android.graphics.Bitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ScreenshotStorage
    @Inject
    constructor(
        @ApplicationContext private val appContext: Context,
    ) {
        /**
         * Saves a bitmap as a temporary screenshot file.
         * @return Absolute path to the saved file
         */
        suspend fun saveScreenshotTemp(bitmap: Bitmap): String =
            withContext(Dispatchers.IO) {
                // Data Layer: File System -> Use IO Dispatcher
                val timestamp = System.currentTimeMillis()
                // The millisecond timestamp gives names such as scene_temp_1700000000000.jpg. Two
                // saves in the same millisecond share a name, and the later one overwrites the
                // earlier.
                val filename = "scene_temp_$timestamp.jpg"

                val directory = getScreenshotDirectory()

                val file = File(directory, filename)

                try {
                    // JPEG quality 85 gives smaller files at the cost of some detail. The use
                    // block closes the stream even if compress throws.
                    file.outputStream().use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                    }
                    Timber.tag(TAG).d("Saved temp screenshot to ${file.absolutePath}")
                    file.absolutePath
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Failed to save temp screenshot")
                    // The exception is rethrown after logging, so the caller learns the save
                    // failed and gets no path.
                    throw e
                }
            }

        /**
         * Deletes a screenshot file.
         * Safe to call even if file doesn't exist.
         */
        suspend fun deleteScreenshot(path: String): Boolean =
            withContext(Dispatchers.IO) {
                val file = File(path)
                // A missing file counts as success, so deleting the same path twice returns true
                // both times.
                if (!file.exists()) {
                    Timber.tag(TAG).d("Screenshot already deleted: $path")
                    return@withContext true
                }

                try {
                    val deleted = file.delete()
                    if (deleted) {
                        Timber.tag(TAG).d("Deleted screenshot: $path")
                    } else {
                        Timber.tag(TAG).w("Failed to delete screenshot: $path")
                    }
                    deleted
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error deleting screenshot: $path")
                    // Exceptions thrown by delete, such as SecurityException, are reported as
                    // false instead of propagating.
                    false
                }
            }

        /**
         * Deletes all files in the screenshot directory.
         */
        suspend fun deleteAllScreenshots() =
            withContext(Dispatchers.IO) {
                // listFiles returns null when the folder cannot be listed, which ends the call
                // without deleting anything. A failure on one file does not stop the loop.
                val files = getScreenshotDirectory().listFiles() ?: return@withContext
                for (file in files) {
                    try {
                        file.delete()
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Error deleting file: ${file.absolutePath}")
                    }
                }
                Timber.tag(TAG).d("Deleted all screenshots")
            }

        /**
         * Returns the directory where scene screenshots are stored.
         */
        fun getScreenshotDirectory(): File {
            val dir = File(appContext.filesDir, "skyview_scenes")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        companion object {
            private const val TAG = "ScreenshotStorage"
        }
    }
