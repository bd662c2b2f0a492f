package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import kotlinx.coroutines.flow.Flow
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadDatabaseFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchDatabaseVersionUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The object descriptions database (descriptions, physical data, moons): downloaded next to the
 * database file and handed to the database manager (DownloadResultCollector), then marked
 * downloaded with the server's version (DbVersionTimestampFlow).
 */
@Singleton
class ObjectDescriptionsDownloadService @Inject constructor(
    private val downloadDatabaseFileUseCase: DownloadDatabaseFileUseCase,
    private val fetchDatabaseVersionUseCase: FetchDatabaseVersionUseCase,
    @JvmField val databaseManager: ObjectDescriptionsDatabaseManager,
    @ApplicationContext private val context: Context,
) {
    private class Callbacks(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
        val onProgress: (Float, Long, Long, Int?) -> Unit,
    )

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** The last version the server offered. */
    @Volatile
    var remoteVersion: Long? = null

    /** Callers waiting for the running download; empty when none runs. */
    private val waiting = mutableListOf<Callbacks>()

    /** The texts of [objectId] from the descriptions database; null while it holds none. */
    fun getDescriptionFlow(objectId: String): Flow<ObjectDescription?> = databaseManager.getDescriptionById(objectId)

    /** The fun facts of [objectId], one a line; null when there are none. */
    fun getFunFacts(objectId: String): String? = databaseManager.getFunFactsFromObjectID(objectId)

    /** The version the server offers, or null when it can't be read. */
    suspend fun checkDatabaseVersion(): Long? =
        DbVersionTimestampFlow(fetchDatabaseVersionUseCase.execute(), this).firstOrNull()

    suspend fun saveCurrentVersion() {
        checkDatabaseVersion()?.let { saveVersionNumber(it) }
    }

    fun saveVersionNumber(version: Long) {
        preferences.edit().putLong(VERSION_KEY, version).apply()
    }

    fun markDatabaseDownloaded() {
        preferences.edit().putBoolean(DOWNLOADED_KEY, true).apply()
    }

    /** True once a downloaded database is installed (the bundled copy does not count). */
    fun isDownloaded(): Boolean = databaseManager.isDownloaded()

    /** The installed database opens. */
    fun isReady(): Boolean = databaseManager.isDatabaseAvailable()

    /**
     * Starts the download unless one runs; the caller then waits for the running one. Callbacks run
     * on an IO thread.
     */
    fun downloadAndInstall(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (Float, Long, Long, Int?) -> Unit,
    ) {
        synchronized(waiting) {
            val running = waiting.isNotEmpty()
            waiting.add(Callbacks(onSuccess, onError, onProgress))
            if (running) return
        }
        scope.launch {
            try {
                downloadDatabaseFileUseCase.downloadDatabase()
                    .collect(DownloadResultCollector(this@ObjectDescriptionsDownloadService, System.currentTimeMillis()))
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /** The download as one suspending call: success, or the failure. */
    suspend fun download(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        downloadAndInstall(
            onSuccess = { continuation.resume(Result.success(Unit)) },
            onError = { continuation.resume(Result.failure(it)) },
            onProgress = { _, _, _, _ -> },
        )
    }

    fun updateProgress(progress: Float, bytesProcessed: Long, totalBytes: Long, etaSeconds: Int?) {
        val callbacks = synchronized(waiting) { waiting.toList() }
        callbacks.forEach { it.onProgress(progress, bytesProcessed, totalBytes, etaSeconds) }
    }

    /** After a new database is installed, the version stored for the old one no longer holds. */
    fun clearStaleState() {
        preferences.edit().remove(VERSION_KEY).apply()
    }

    fun notifyInstalled() {
        markDatabaseDownloaded()
        updateProgress(1f, 0L, 0L, null)
        takeWaiting().forEach { it.onSuccess() }
    }

    fun handleFailure(error: Throwable) {
        Timber.tag("ObjectDescriptionsDownload").e(error, "Object descriptions download failed")
        takeWaiting().forEach { it.onError(error) }
    }

    private fun takeWaiting(): List<Callbacks> = synchronized(waiting) {
        waiting.toList().also { waiting.clear() }
    }

    companion object {
        const val DOWNLOADED_KEY = "ObjectDescriptions_DB_Downloaded"
        const val VERSION_KEY = "ObjectDescriptions_DB_Version"
    }
}
