package com.sollazo.mobileobservatorypro.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.domain.utils.MinorPlanetDatabaseUtils
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Use case for downloading the minor planet SQLite database file.
 * Downloads to a temporary location, then moves to the final location once validated.
 */
class DownloadMinorPlanetDatabaseFileUseCase @Inject constructor(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val databaseUtils: MinorPlanetDatabaseUtils,
    private val databaseManager: MinorPlanetDatabaseManager,
    @ApplicationContext private val context: Context
) {
    /**
     * Download the database file.
     * Data is first downloaded to a temporary file, then moved to the final location
     * once download is complete and validated.
     * @return Flow of request results
     */
    fun execute(): Flow<RequestResult<out File>> {
        // The database lives under the app's standard database directory with a fixed file name.
        // The same path is replaced on every successful download.
        val dbFile = context.getDatabasePath("v4_minor_planets.db")

        // Ensure directory exists
        dbFile.parentFile?.mkdirs()

        val url = ApiConfig.Endpoints.getMinorPlanetsDbUrl()

        // Download to cache directory first, then move to final location
        val tempFile = File(context.cacheDir, "minor_planets_download_temp.db")
        // The download goes to a cache file first, so the existing database is only touched once a
        // complete, non-empty file is present. The map runs once for every emission from the
        // download flow.
        return downloadFileUseCase.execute(tempFile, url).map { result ->
            when (result) {
                is RequestResult.Success -> {
                    // Move from temp location to final location
                    try {
                        Timber.d("Minor planets temp file downloaded: ${tempFile.absolutePath}, size: ${tempFile.length()}")

                        // Validate temp file
                        if (tempFile.exists() && tempFile.length() > 0) {
                            // The existing database stays in place until the new file is ready
                            // beside it; renameTo replaces it in a single step.
                            dbFile.parentFile?.mkdirs()

                            // Move temp file to final location
                            val moved = tempFile.renameTo(dbFile)
                            // renameTo reports failure by returning false instead of throwing, so
                            // the copy fallback is chosen here.
                            if (!moved) {
                                // If rename fails (e.g., cross-filesystem), copy next to the
                                // database first, then swap it into place
                                val staged = File(dbFile.parentFile, dbFile.name + ".tmp")
                                tempFile.copyTo(staged, overwrite = true)
                                tempFile.delete()
                                if (!staged.renameTo(dbFile)) {
                                    dbFile.delete()
                                    staged.renameTo(dbFile)
                                }
                            }

                            Timber.d("Minor planets database file moved to: ${dbFile.absolutePath}, size: ${dbFile.length()}")

                            // Initialize database manager with downloaded file
                            databaseManager.initializeDatabase()
                            Timber.d("Minor planets database manager initialized")

                            // The result carries the final database path, not the temp file, which
                            // no longer exists at this point.
                            RequestResult.Success(dbFile)
                        } else {
                            tempFile.delete()
                            RequestResult.Error(
                                Exception("Downloaded file is empty or missing")
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to initialize minor planets database")
                        tempFile.delete()
                        // Any failure while moving or initializing becomes an Error, and the temp
                        // file is removed so a stale download is not left in cache.
                        RequestResult.Error(e)
                    }
                }

                is RequestResult.Progress -> result

                is RequestResult.Error -> {
                    // Clean up temp file on error
                    tempFile.delete()
                    // Removing the partial download means the next attempt starts from an empty
                    // temp file.
                    result
                }

                is RequestResult.Loading -> result

                is RequestResult.NotAuthenticatedError -> {
                    tempFile.delete()
                    result
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
