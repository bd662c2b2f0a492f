/*
 * Decides how many of seven downloadable catalogs need a download or update, and caches that count
 * with a timestamp in the default shared preferences for one day. checkForUpdates either answers
 * from that cache or runs the seven private check functions concurrently on the IO dispatcher,
 * counts the statuses flagged hasUpdate, and stores the count and time. refreshCatalogs deletes
 * both cached keys and signals on a shared flow that observeUpdates exposes, while getUpdateCount
 * only reads the stored count. Each check function turns any exception into a no-update status, so
 * the exception never leaves coroutineScope to cancel the sibling checks.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.data.repository.CatalogUpdateRepository
import com.sollazo.data.repository.CatalogUpdateStatus
import com.sollazo.data.repository.CatalogUpdatesResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implementation of [CatalogUpdateRepository].
 */
@Singleton
class CatalogUpdateCheckService @Inject constructor(
    private val satellitesService: ArtificialSatellitesDownloadService,
    private val starsService: StarsDownloadService,
    private val minorPlanetService: MinorPlanetDownloadService,
    private val objectDescriptionsService: ObjectDescriptionsDownloadService,
    private val landscapesDownloadService: LandscapesDownloadService,
    private val milkywayDownloadService: MilkywayDownloadService,
    private val soundsDownloadService: SoundsDownloadService,
    @ApplicationContext private val context: Context
) : CatalogUpdateRepository {

    // One buffered slot so tryEmit reaches subscribers instead of being dropped
    private val updateTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Read-only view given to observeUpdates, so collectors can receive signals but cannot emit
     * them; with no replay, a collector that subscribes after an emission never sees it.
     */
    private val updates = updateTrigger.asSharedFlow()

    /**
     * Removing both keys makes the next non-forced checkForUpdates read a last check time of 0 and
     * run the full check, and makes getUpdateCount return 0 until then.
     */
    override fun refreshCatalogs() {
        with(PreferenceManager.getDefaultSharedPreferences(context).edit()) {
            remove("catalog_update_count_v2")
            remove("catalog_last_check_time_v2")
            apply()
            Timber.d("🧹 Catalog update cache cleared")
            // The signal goes out after the keys are removed, so a collector that reacts by
            // calling checkForUpdates finds no stored timestamp.
            updateTrigger.tryEmit(Unit)
        }
    }

    /**
     * With force true the one-day cache is skipped and every catalog is checked again, which also
     * overwrites the stored count and time.
     */
    override suspend fun checkForUpdates(force: Boolean): CatalogUpdatesResult = withContext(Dispatchers.IO) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val lastCheckTime = prefs.getLong("catalog_last_check_time_v2", 0L)
        val currentTime = System.currentTimeMillis()
        // 86,400,000 ms fits in Int and is widened when compared with the Long difference.
        val oneDay = 24 * 60 * 60 * 1000

        // Example: last check at 1,000,000 and now 50,000,000 gives 49,000,000 < 86,400,000, so
        // the cached path is taken; a stored 0 gives a difference equal to the current epoch time
        // and forces the full check. A stored time later than the clock gives a negative
        // difference, which also takes the cached path.
        if (!force && currentTime - lastCheckTime < oneDay) {
            val count = prefs.getInt("catalog_update_count_v2", 0)
            Timber.d("📦 Returning cached update count: $count")
            // Cached answers carry an empty status list and the stored check time, so per-catalog
            // details exist only after a full check.
            return@withContext CatalogUpdatesResult(count, emptyList(), lastCheckTime)
        }

        Timber.d("🔍 Starting parallel catalog update check...")

        // coroutineScope returns only when all seven async children finish, and because every
        // check catches its own exceptions, each child yields a status.
        val statuses = coroutineScope {
            val catalogChecks = listOf(
                async { checkSatellites() },
                async { checkStars() },
                async { checkMinorPlanets() },
                async { checkObjectDescriptions() },
                async { checkLandscapes() },
                async { checkMilkyway() },
                async { checkSounds() }
            )
            // awaitAll returns the statuses in the same order as the list above, not in completion
            // order.
            catalogChecks.awaitAll()
        }

        // A catalog whose check failed reports hasUpdate false, so it is not counted.
        val count = statuses.count { it.hasUpdate }

        with(prefs.edit()) {
            putInt("catalog_update_count_v2", count)
            // The time stored is the one read before the checks began, so the next one-day window
            // starts from the start of this check.
            putLong("catalog_last_check_time_v2", currentTime)
            apply()
        }

        Timber.d("✅ Catalog update check complete: $count updates available")
        CatalogUpdatesResult(count, statuses, currentTime)
    }

    override fun observeUpdates(): Flow<Unit> = updates

    /**
     * Reads only the cached value, without network access; it returns 0 if no full check has
     * stored a count yet.
     */
    override fun getUpdateCount(): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt("catalog_update_count_v2", 0)
    }

    /**
     * Landscapes take both the version URL and the preference key from the config built by the
     * download service.
     */
    private suspend fun checkLandscapes(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Landscapes...")
            val config = landscapesDownloadService.buildConfig()
            val remoteVersion = landscapesDownloadService.assetPackDownloadService.fetchRemoteVersion(config.versionUrl)
            val localVersion = landscapesDownloadService.assetPackDownloadService.getLocalVersion(config.versionPreferenceKey)
            val isDownloaded = LandscapesDownloadService.verifyDownloaded(landscapesDownloadService.context)

            // Not downloaded always means an update; otherwise the remote version must be non-null
            // and greater, e.g. local 3 and remote 4 gives true, while a null remote gives false.
            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Landscapes check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Landscapes", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check landscapes version")
            // On failure the status reports no update, a null remote version and local version 0.
            CatalogUpdateStatus("Landscapes", false, null, 0L)
        }
    }

    /**
     * Milky Way uses the mirror URL and preference key from the service's companion instead of a
     * built config.
     */
    private suspend fun checkMilkyway(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Milky Way...")
            val remoteVersion = milkywayDownloadService.assetPackDownloadService.fetchRemoteVersion(MilkywayDownloadService.serverMirrorUrl)
            val localVersion = milkywayDownloadService.assetPackDownloadService.getLocalVersion(MilkywayDownloadService.versionPreferenceKey)
            val isDownloaded = milkywayDownloadService.isDownloaded()

            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Milky Way check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Milky Way", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check milkyway version")
            CatalogUpdateStatus("Milky Way", false, null, 0L)
        }
    }

    private suspend fun checkMinorPlanets(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Minor Planets...")
            val remoteVersion = minorPlanetService.checkDatabaseVersion()
            // The local version comes from the service's own preferences, while the downloaded
            // flag below is read from the default preferences.
            val localVersion = minorPlanetService.preferences.getLong("MinorPlanet_DB_Version", 0L)
            val isDownloaded = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("MinorPlanet_DB_Downloaded", false)

            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Minor Planets check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Minor Planets", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check minor planets version")
            CatalogUpdateStatus("Minor Planets", false, null, 0L)
        }
    }

    private suspend fun checkObjectDescriptions(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Object Descriptions...")
            val remoteVersion = objectDescriptionsService.checkDatabaseVersion()
            val localVersion = objectDescriptionsService.preferences.getLong("ObjectDescriptions_DB_Version", 0L)
            val isDownloaded = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("ObjectDescriptions_DB_Downloaded", false)

            // Readiness is only queried once the database is marked as downloaded
            val hasUpdate = !isDownloaded || !objectDescriptionsService.isReady() ||
                (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Object Descriptions check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Object Descriptions", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check object descriptions version")
            CatalogUpdateStatus("Object Descriptions", false, null, 0L)
        }
    }

    private suspend fun checkSatellites(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Satellites...")
            val remoteVersion = satellitesService.checkVersion()
            // The satellite version is read from the default preferences of the service's context
            // under a fixed key.
            val localVersion = PreferenceManager.getDefaultSharedPreferences(satellitesService.context)
                .getLong("ArtificialSatellites_Version", 0L)
            // The downloaded state comes from a suspending call on the service rather than a
            // stored flag.
            val isDownloaded = satellitesService.isDownloadedAsync()

            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Satellites check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Satellites", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check satellites version")
            CatalogUpdateStatus("Satellites", false, null, 0L)
        }
    }

    private suspend fun checkSounds(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Sounds...")
            val config = soundsDownloadService.buildAssetPackConfig()
            val remoteVersion = soundsDownloadService.assetPackDownloadService.fetchRemoteVersion(config.versionUrl)
            val localVersion = soundsDownloadService.assetPackDownloadService.getLocalVersion(config.versionPreferenceKey)
            // The downloaded flag uses the key from the service's companion, read from its
            // context's default preferences.
            val isDownloaded = PreferenceManager.getDefaultSharedPreferences(soundsDownloadService.context)
                .getBoolean(SoundsDownloadService.downloadedPreferenceKey, false)

            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Sounds check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Sounds", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check sounds version")
            CatalogUpdateStatus("Sounds", false, null, 0L)
        }
    }

    /**
     * Stars get the remote version, local version and downloaded state all from the stars service,
     * and are reported under the name "Faint Stars".
     */
    private suspend fun checkStars(): CatalogUpdateStatus {
        return try {
            Timber.d("🔍 Checking Faint Stars...")
            val remoteVersion = starsService.fetchRemoteVersion()
            val localVersion = starsService.getLocalVersion()
            val isDownloaded = starsService.isDownloaded()

            val hasUpdate = !isDownloaded || (remoteVersion != null && remoteVersion > localVersion)
            Timber.d("✅ Faint Stars check complete: hasUpdate=$hasUpdate, remote=$remoteVersion, local=$localVersion")
            CatalogUpdateStatus("Faint Stars", hasUpdate, remoteVersion, localVersion)
        } catch (e: Exception) {
            Timber.e(e, "Failed to check stars version")
            CatalogUpdateStatus("Faint Stars", false, null, 0L)
        }
    }
}
