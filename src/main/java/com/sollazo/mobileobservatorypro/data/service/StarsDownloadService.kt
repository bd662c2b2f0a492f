/*
 * Downloads the extended star catalogue into one file in the files directory and reports the
 * outcome to every caller waiting for it. Callers that arrive while a download runs join the
 * shared listener list instead of starting a second one. Each result's payload is replaced with
 * Unit before the collector sees it. Version checks and version storage go through
 * AssetPackDownloadService under this file's own preference key. The catalogue counts as installed
 * only when its preference flag is set and the file is there.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The extended star catalogue (stars of magnitude 10 to 14), one binary file in the files
 * directory. Its version is read from the server's version file and stored under "stars_version".
 */
@Singleton
class StarsDownloadService @Inject constructor(
    val assetPackDownloadService: AssetPackDownloadService,
    private val downloadFileUseCase: DownloadFileUseCase,
    @ApplicationContext val context: Context,
) {

    /** A caller waiting for the running download. */
    class DownloadListener(
        val callback: () -> Unit,
        val onError: (Throwable) -> Unit,
        val onProgress: (Float, Long, Long, Int?) -> Unit,
    )

    /**
     * Guards downloadListeners; a non-empty list means a download is running.
     */
    val lock = Any()
    val downloadListeners = mutableListOf<DownloadListener>()

    /**
     * Starts the download unless one runs; the caller then waits for the running one. Callbacks run
     * on an IO thread.
     */
    fun downloadAndInstall(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (Float, Long, Long, Int?) -> Unit,
    ) {
        /**
         * The check and the add happen under one lock, so two concurrent callers cannot both start
         * a download: the first finds an empty list, adds itself and launches, while the second
         * finds one listener, adds itself and returns.
         */
        synchronized(lock) {
            val running = downloadListeners.isNotEmpty()
            downloadListeners.add(DownloadListener(onSuccess, onError, onProgress))
            if (running) return
        }
        /**
         * The scope is created here and not kept, so nothing in this class cancels the running
         * work.
         */
        val work = StarsDownloadServiceDownloadAndInstallStarsLambda(this)
        CoroutineScope(Dispatchers.IO).launch { work() }
    }

    internal suspend fun performStarsDownload() {
        try {
            // This is the same path that isDownloaded checks. Success is mapped to Unit and every
            // other result passes through unchanged.
            downloadFileUseCase.execute(context.getFileStreamPath(FILE_NAME), ApiConfig.Endpoints.starsUrl)
                .map { result ->
                    when (result) {
                        is RequestResult.Success -> RequestResult.Success(Unit)
                        is RequestResult.Error -> result
                        is RequestResult.NotAuthenticatedError -> result
                        is RequestResult.Loading -> result
                        is RequestResult.Progress -> result
                    }
                }
                .collect(StarsDownloadServicePerformStarsDownloadCollector(this, System.currentTimeMillis()))
        } catch (e: Exception) {
            // Any exception from the download or its collection fails all waiting listeners and
            // empties the list.
            reportError(e)
        }
    }

    fun reportProgress(progress: Float, downloadedBytes: Long, totalBytes: Long, estimatedSeconds: Int?) {
        // The lock is held only for the copy, and the callbacks run without it; a listener added
        // meanwhile misses this update.
        val listeners = synchronized(lock) { downloadListeners.toList() }
        listeners.forEach { it.onProgress(progress, downloadedBytes, totalBytes, estimatedSeconds) }
    }

    fun reportError(error: Throwable) {
        val listeners = synchronized(lock) {
            // Copying and clearing in one locked step means a caller arriving after a failure
            // starts a new download rather than joining the failed one.
            val copy = downloadListeners.toList()
            downloadListeners.clear()
            copy
        }
        listeners.forEach { it.onError(error) }
    }

    suspend fun fetchRemoteVersion(): Long? = assetPackDownloadService.fetchRemoteVersion(ApiConfig.Endpoints.starsVersionUrl)

    /**
     * Returns 0 when no version was ever saved.
     */
    fun getLocalVersion(): Long = assetPackDownloadService.getLocalVersion(VERSION_PREFERENCE_KEY)

    /** Stores the server's current version as the installed one (kept unchanged when unreadable). */
    suspend fun saveCurrentVersion() {
        fetchRemoteVersion()?.let { assetPackDownloadService.saveVersion(it, VERSION_PREFERENCE_KEY) }
    }

    /**
     * The flag without the file reads false, but unlike the sky-quality check, the flag is left
     * set here.
     */
    fun isDownloaded(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("stars_downloaded", false) &&
            context.getFileStreamPath(FILE_NAME).isFile

    companion object {
        const val FILE_NAME = "stars10to14b.bin"
        const val VERSION_PREFERENCE_KEY = "stars_version"
    }
}
