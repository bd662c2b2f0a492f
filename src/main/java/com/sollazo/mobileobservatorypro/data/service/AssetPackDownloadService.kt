package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.domain.usecase.DownloadFileUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.FetchAssetVersionUseCase
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.zip.ZipInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Downloads an asset pack (a zip archive described by an [AssetPackConfig]), extracts it into the
 * app's private files directory and marks it installed under the config's preference key. The
 * download reports 0-70% of the progress, the extraction the rest. Versions are read from the
 * pack's version file and kept in the default preferences.
 */
@Singleton
class AssetPackDownloadService @Inject constructor(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val fetchAssetVersionUseCase: FetchAssetVersionUseCase,
    @ApplicationContext val context: Context,
) {

    private class Callbacks(
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
        val onProgress: (Float, Long, Long, Int?) -> Unit,
    )

    /** Callers waiting for each running pack, by pack name. */
    private val running = HashMap<String, MutableList<Callbacks>>()

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    /** The version the server offers, or null when it can't be read. */
    suspend fun fetchRemoteVersion(versionUrl: String): Long? {
        val result = fetchAssetVersionUseCase.execute(versionUrl).first { it !is RequestResult.Loading }
        return when (result) {
            is RequestResult.Success -> result.data.version
            is RequestResult.Error -> {
                Timber.tag("AssetPackDownloadService").w(result.exception, "Version check failed: $versionUrl")
                null
            }
            else -> null
        }
    }

    fun saveVersion(version: Long, versionPreferenceKey: String) {
        preferences.edit { putLong(versionPreferenceKey, version) }
    }

    /** The installed version, 0 when none was stored. */
    fun getLocalVersion(versionPreferenceKey: String): Long = preferences.getLong(versionPreferenceKey, 0L)

    /**
     * Starts the download of the pack. A second call while the same pack runs only adds its
     * callbacks; all callers hear the one outcome. Callbacks run on an IO thread.
     */
    fun downloadAndInstall(
        config: AssetPackConfig,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onProgress: (Float, Long, Long, Int?) -> Unit,
    ) {
        val callbacks = Callbacks(onSuccess, onError, onProgress)
        synchronized(running) {
            val waiting = running[config.name]
            if (waiting != null) {
                waiting.add(callbacks)
                return
            }
            running[config.name] = mutableListOf(callbacks)
        }
        CoroutineScope(Dispatchers.IO).launch(block = DownloadAndExtractAssetPackLambda(this, config.name, config))
    }

    internal suspend fun performDownloadAndExtractAssetPack(packName: String, config: AssetPackConfig) {
        try {
            downloadFileUseCase.execute(archiveFile(config), config.downloadUrl)
                .collect(AssetPackProgressCollector(this, packName, System.currentTimeMillis(), config))
        } catch (e: Exception) {
            onError(packName, e)
        }
    }

    private fun archiveFile(config: AssetPackConfig) = File(context.cacheDir, config.localFileName)

    internal fun updateState(packName: String, progress: Float, downloadedBytes: Long, totalBytes: Long, estimatedSeconds: Int?) {
        val waiting = synchronized(running) { running[packName]?.toList() }.orEmpty()
        waiting.forEach { it.onProgress(progress, downloadedBytes, totalBytes, estimatedSeconds) }
    }

    /** Unpacks the downloaded archive into the files directory, then deletes the archive. */
    internal fun extractAssetPack(config: AssetPackConfig) {
        val archive = archiveFile(config)
        val target = context.filesDir
        try {
            ZipInputStream(archive.inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val out = File(target, entry.name)
                    val root = target.canonicalPath
                    if (out.canonicalPath != root && !out.canonicalPath.startsWith(root + File.separator)) {
                        throw SecurityException("Zip entry outside files directory: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        } finally {
            archive.delete()
        }
    }

    internal fun markInstalled(preferenceKey: String) {
        preferences.edit { putBoolean(preferenceKey, true) }
    }

    internal fun onComplete(packName: String) {
        val waiting = synchronized(running) { running.remove(packName) }.orEmpty()
        waiting.forEach { it.onSuccess() }
    }

    internal fun onError(packName: String, error: Throwable) {
        Timber.tag("AssetPackDownloadService").e(error, "Asset pack $packName failed")
        val waiting = synchronized(running) { running.remove(packName) }.orEmpty()
        waiting.forEach { it.onError(error) }
    }
}
