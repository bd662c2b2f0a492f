package com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Photo files of observation logs, in the app's private files. Photos of a log that is still being
 * written wait in a pending folder; once the log has an id they move to that log's folder.
 * (The class was not shipped; written from its callers.)
 */
class ObservationPhotoStorage @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val rootDir: File get() = File(context.filesDir, "observation_photos")

    /** Photos taken or picked for a log that has no id yet. */
    val pendingDir: File get() = File(rootDir, "pending")

    fun logDir(logId: Long): File = File(rootDir, logId.toString())

    /**
     * Moves every pending photo into the folder of [logId]. Returns old path to new path for each
     * file moved; a file that cannot be renamed is left where it was and is missing from the map.
     */
    suspend fun movePhotosToLog(logId: Long): Map<String, String> = withContext(Dispatchers.IO) {
        val target = logDir(logId).apply { mkdirs() }
        val moved = LinkedHashMap<String, String>()
        pendingDir.listFiles()?.sortedBy { it.name }?.forEach { file ->
            val dest = File(target, file.name)
            if (file.renameTo(dest)) moved[file.absolutePath] = dest.absolutePath
        }
        moved
    }

    /** Copies the file at [sourcePath] into the folder of [logId]; null when it cannot be read or written. */
    suspend fun copyPhotoToLog(logId: Long, sourcePath: String): String? = withContext(Dispatchers.IO) {
        try {
            val source = File(sourcePath)
            val dest = File(logDir(logId).apply { mkdirs() }, source.name)
            source.copyTo(dest, overwrite = true).absolutePath
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Copying photo $sourcePath failed")
            null
        }
    }

    /** Deletes the pending photos that never reached a saved log. */
    suspend fun deletePhotosForLog() {
        withContext(Dispatchers.IO) { pendingDir.deleteRecursively() }
    }

    /** Deletes one photo file; false when it was not there or could not be deleted. */
    suspend fun deletePhoto(path: String): Boolean = withContext(Dispatchers.IO) { File(path).delete() }

    /** Deletes the given photo files, then each log folder left empty. */
    suspend fun deletePhotos(paths: List<String>) {
        withContext(Dispatchers.IO) {
            paths.forEach { path ->
                val file = File(path)
                file.delete()
                file.parentFile?.takeIf { it.parentFile == rootDir && it.list()?.isEmpty() == true }?.delete()
            }
        }
    }

    private companion object {
        const val TAG = "ObservationPhotoStorage"
    }
}
