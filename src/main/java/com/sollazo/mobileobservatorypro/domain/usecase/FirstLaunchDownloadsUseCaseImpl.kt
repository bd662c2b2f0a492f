/*
 * Decides whether the first-launch download of three catalogs (object descriptions, minor planets
 * and satellites) can be treated as finished, and records that result in the default shared
 * preferences. isCompleted and execute first reconcile each catalog's stored "downloaded" flag
 * with its database file in the app's database directory. That step sets or clears each flag and
 * drops cached state so the flag and the file agree. Only after that does the code ask each
 * download service whether its catalog is present. The completion flag and a fixed version code
 * are written only when all three services answer yes, after each catalog's current version number
 * has been fetched and stored.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.ObjectDescriptionsDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.FirstLaunchDownloadsUseCase
import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository
import com.sollazo.mobileobservatorypro.utils.NetworkRetryPolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implementation of first-launch download rules for the 3 essential catalogs
 * (Object Descriptions, Minor Planets, Satellites).
 *
 * Responsibilities:
 * - Track download completion state persistently
 * - Keep the download flags in line with the database files on the device
 */
@Singleton
class FirstLaunchDownloadsUseCaseImpl
    @Inject
    constructor(
        @param:ApplicationContext private val context: Context,
        private val objectDescriptionsService: ObjectDescriptionsDownloadService,
        private val minorPlanetService: MinorPlanetDownloadService,
        private val satellitesService: ArtificialSatellitesDownloadService,
        private val autoUpdateEventManager: AutoUpdateEventManager,
        private val premiumStatusManager: PremiumStatusManager,
    ) : FirstLaunchDownloadsUseCase {

        companion object {
            private const val FIRST_LAUNCH_COMPLETED_KEY = "first_launch_downloads_completed"
            /**
             * VERSION_CODE_KEY holds DOWNLOADS_VERSION_CODE next to the completion flag. In this
             * class that value is only written, never read back.
             */
            private const val VERSION_CODE_KEY = "first_launch_downloads_version_code"
            private const val DOWNLOADS_VERSION_CODE = 1225

            // Picks the first failure that is not network related, falling back to the first one
            private fun toCatalogDownloadException(message: String, throwables: List<Throwable>): Exception {
                val primary = throwables.firstOrNull { throwable ->
                    throwable.causeChain().none { cause ->
                        val normalized = cause.message?.lowercase() ?: ""
                        cause is UnknownHostException ||
                            cause is SocketTimeoutException ||
                            cause is ConnectException ||
                            (cause is SocketException && (
                                normalized.contains("reset") ||
                                    normalized.contains("abort") ||
                                    normalized.contains("broken pipe") ||
                                    normalized.contains("connection refused")
                                )) ||
                            normalized.contains("connection interrupted") ||
                            normalized.contains("internet connection") ||
                            normalized.contains("connection timed out") ||
                            normalized.contains("unable to connect") ||
                            normalized.contains("network error occurred")
                    }
                } ?: throwables.firstOrNull()

                return Exception("Failed to download catalogs: $message", primary)
            }

            // Walks the cause chain, stopping at the first throwable already seen
            private fun Throwable.causeChain(): Sequence<Throwable> {
                val visited = LinkedHashSet<Throwable>()
                return generateSequence(this) { current -> current.cause }.takeWhile { visited.add(it) }
            }

            private fun toUserFacingException(stage: String, throwable: Throwable): Exception {
                val rawMessage = throwable.message.orEmpty()
                val userMessage = when {
                    throwable is UnknownHostException ||
                        throwable.cause is UnknownHostException ->
                            "Unable to connect to download server. Please check your internet connection and try again."
                    rawMessage.contains("timeout", ignoreCase = true) ->
                            "Connection timed out. Please check your internet connection and try again."
                    rawMessage.contains("SSL", ignoreCase = true) ->
                            "Secure connection failed. Please check your device date/time settings."
                    rawMessage.contains("connection abort", ignoreCase = true) ||
                        rawMessage.contains("Connection reset", ignoreCase = true) ||
                        rawMessage.contains("Broken pipe", ignoreCase = true) ->
                            "Connection interrupted. Please check your internet connection and try again."
                    rawMessage.contains("Network", ignoreCase = true) ->
                            "Network error occurred. Please check your internet connection and try again."
                    rawMessage.isNotEmpty() -> rawMessage
                    else -> "Unknown error occurred during download"
                }

                return Exception("$stage: $userMessage", throwable)
            }
        }

        private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        private val retryPolicy: NetworkRetryPolicy = NetworkRetryPolicy.createDefault()

    /**
     * Checks whether the first-launch downloads have been completed.
     */
    override suspend fun isCompleted(): Boolean =
        withContext(Dispatchers.IO) {
            // Reconciling first matters because a deleted or restored database file would
            // otherwise leave the flags checked below reporting a stale state.
            synchronizeDatabaseStateWithPreferences()
            // The stored flag alone is not trusted. If a catalog file disappears after completion
            // was recorded, the second operand makes the result false even though the flag stays
            // true, since nothing in this class clears FIRST_LAUNCH_COMPLETED_KEY.
            preferences.getBoolean(FIRST_LAUNCH_COMPLETED_KEY, false) && areEssentialCatalogsDownloaded()
        }

    override suspend fun execute(): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Any exception thrown by reconciliation or by the download-state checks becomes a
            // failed Result instead of propagating to the caller.
            runCatching {
                synchronizeDatabaseStateWithPreferences()
                // When any catalog is missing, the block does nothing and execute still returns
                // success with the completion flag unchanged. Callers learn the outcome only
                // through isCompleted.
                if (areEssentialCatalogsDownloaded()) {
                    // Each version-saving call catches and logs its own exceptions. A failed
                    // version lookup therefore neither stops the remaining saves nor prevents the
                    // completion flag from being written.
                    saveLatestObjectDescriptionsVersion()
                    saveLatestMinorPlanetsVersion()
                    saveLatestSatellitesVersion()
                    // Written last, so the completion flag is set only after all three version
                    // saves have been attempted.
                    markFirstLaunchCompleted()
                }
            }
        }

    /**
     * Checks if all 3 essential catalogs are already downloaded to the device.
     *
     * @return true if all 3 essential catalogs exist locally
     */
    private suspend fun areEssentialCatalogsDownloaded(): Boolean {
            // Object descriptions and minor planets are checked through their database managers,
            // while satellites use a suspending call on the service. The three run one after
            // another on the IO dispatcher that both callers switch to.
            val odDownloaded = objectDescriptionsService.databaseManager.isDownloaded()
            val mpDownloaded = minorPlanetService.databaseManager.isDownloaded()
            val satDownloaded = satellitesService.isDownloadedAsync()

            Timber.tag("FirstLaunchDownloads").d(
                "Essential catalog status - ObjectDescriptions=${odDownloaded}, MinorPlanets=${mpDownloaded}, Satellites=${satDownloaded}"
            )

            // All three values are computed before they are combined, so the log line always shows
            // each catalog's state even when an earlier one is false.
            return odDownloaded && mpDownloaded && satDownloaded
    }

    /**
     * Marks first-launch downloads as completed.
     */
    fun markFirstLaunchCompleted() {
        // The core-ktx edit block puts both values into one editor, so the flag and the version
        // code are written together. With the default commit = false the write is applied
        // asynchronously.
        preferences.edit {
            putBoolean(FIRST_LAUNCH_COMPLETED_KEY, true)
            putInt(VERSION_CODE_KEY, DOWNLOADS_VERSION_CODE)
        }
        Timber.tag("FirstLaunchDownloads").d("First-launch downloads completion saved for version $DOWNLOADS_VERSION_CODE")
    }

    /**
     * Fetches the latest version of the minor planets database and stores it.
     */
    private suspend fun saveLatestMinorPlanetsVersion() {
        try {
            // A null version leaves the stored version number untouched. The object descriptions
            // and satellite variants use the same null check.
            val version = minorPlanetService.checkDatabaseVersion()
            if (version != null) {
                minorPlanetService.saveVersionNumber(version)
            }
        } catch (e: Exception) {
            Timber.tag("FirstLaunchDownloads").e(e, "Failed to save minor planets version after download")
        }
    }

    /**
     * Fetches the latest version of the object descriptions database and stores it.
     */
    private suspend fun saveLatestObjectDescriptionsVersion() {
        try {
            val version = objectDescriptionsService.checkDatabaseVersion()
            if (version != null) {
                objectDescriptionsService.saveVersionNumber(version)
            }
        } catch (e: Exception) {
            Timber.tag("FirstLaunchDownloads").e(e, "Failed to save object descriptions version after download")
        }
    }

    /**
     * Fetches the latest version of the satellites database and stores it.
     */
    private suspend fun saveLatestSatellitesVersion() {
        try {
            // The satellite service uses differently named methods, checkVersion and storeVersion,
            // but follows the same fetch-then-store pattern.
            val version = satellitesService.checkVersion()
            if (version != null) {
                satellitesService.storeVersion(version)
            }
        } catch (e: Exception) {
            Timber.tag("FirstLaunchDownloads").e(e, "Failed to save satellites version after download")
        }
    }

    /**
     * Synchronizes database state with app preferences.
     * 1. Download flag is false but database file exists -> mark as downloaded
     * 2. Download flag is true but database file does not exist -> reset flag
     */
    private suspend fun synchronizeDatabaseStateWithPreferences() {
        // --- Minor Planets ---
        val mpPath = context.getDatabasePath("v4_minor_planets.db")
        // This is the flag as the database manager reports it, which is compared below against the
        // file on disk.
        val mpInMemory = minorPlanetService.databaseManager.isDownloaded()
        // A file that exists but has zero bytes counts as missing. For example, a 0-byte
        // v4_minor_planets.db with the flag true takes the reset branch below.
        val mpExistsLocally = mpPath.exists() && mpPath.length() > 0

        // When the flag and the file agree, both present or both absent, neither branch runs and
        // nothing changes.
        if (mpExistsLocally && !mpInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .i("🔍 Found existing Minor Planets database file (${mpPath.length()} bytes) but prefs say not downloaded - marking as downloaded")
            minorPlanetService.markDatabaseDownloaded()
        } else if (!mpExistsLocally && mpInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .w("⚠️ Minor Planets prefs say downloaded but file doesn't exist (cloud restore?) - resetting flag")
            // Reset the preference flag directly
            val mpPrefs = minorPlanetService.preferences
            // The key is written directly into the service's preferences rather than through a
            // service method. It must match the key that the minor planet code reads.
            mpPrefs.edit { putBoolean("MinorPlanet_DB_Downloaded", false) }
            // The manager's caches are cleared right after the flag reset, matching the object
            // descriptions and satellite branches that null their download caches.
            MinorPlanetDatabaseManager.clearCaches()
        }

        // --- Object Descriptions ---
        val odPath = context.getDatabasePath("v4_object_descriptions.db")
        // This follows the same rules as the minor planets check: a present, non-empty file sets
        // the flag, and an absent or empty file clears it.
        val odInMemory = objectDescriptionsService.databaseManager.isDownloaded()
        val odExists = odPath.exists() && odPath.length() > 0

        if (odExists && !odInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .i("🔍 Found existing Object Descriptions database file (${odPath.length()} bytes) but prefs say not downloaded - marking as downloaded")
            objectDescriptionsService.markDatabaseDownloaded()
        } else if (!odExists && odInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .w("⚠️ Object Descriptions prefs say downloaded but file doesn't exist (cloud restore?) - resetting flag")
            // Reset the preference flag directly
            objectDescriptionsService.preferences.edit { putBoolean("ObjectDescriptions_DB_Downloaded", false) }
            // The cached download state is dropped so that it is not reused after the flag is cleared.
            ObjectDescriptionsDatabaseManager.downloadedCache = null
        }

        // --- Satellites ---
        val satPath = context.getDatabasePath("v4_satellites.db")
        // The satellite flag is read straight from preferences rather than from a manager, and the
        // decisions below also depend on the installed catalog data, not only the file.
        val satInMemory = PreferenceManager.getDefaultSharedPreferences(satellitesService.context)
            .getBoolean("ArtificialSatellites_Downloaded", false)
        val satExists = satPath.exists() && satPath.length() > 0
        // Unlike the other two catalogs, satellites are marked downloaded only when the service
        // reports installed catalog data. An existing but empty database therefore never sets the
        // flag.
        val satHasValidData = satellitesService.hasInstalledCatalogData()

        // Handle three scenarios:
        // 1. DB has valid data but prefs say not downloaded
        // 2. DB file doesn't exist but prefs say downloaded
        // 3. DB file exists and prefs say downloaded but the DB is empty/invalid
        if (satHasValidData && !satInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .i("🔍 Found existing Satellites database with valid data but prefs say not downloaded - marking as downloaded")
            // This branch does not check satExists, so valid data alone is enough to set the flag.
            satellitesService.markDownloadComplete()
        } else if (!satExists && satInMemory) {
            Timber.tag("FirstLaunchDownloads")
                .w("⚠️ Satellites prefs say downloaded but file doesn't exist (cloud restore?) - resetting flag")
            PreferenceManager.getDefaultSharedPreferences(satellitesService.context)
                .edit { putBoolean("ArtificialSatellites_Downloaded", false) }
            // The cached download state and the GPU orbit catalogs are cleared together with
            // the flag.
            SatelliteDatabaseManager.downloadedCache = null
            // The shared GPU orbit catalog collection is cleared while holding its own monitor.
            // Clearing therefore cannot interleave with other code that synchronizes on the same
            // object.
            val catalogs = GpuOrbitCatalogRepository.satelliteCatalogs
            synchronized(catalogs) {
                catalogs.clear()
            }
        } else if (satExists && satInMemory && !satHasValidData) {
            // Reset the download flag so the catalog can be downloaded again
            Timber.tag("FirstLaunchDownloads")
                .w("⚠️ Satellites prefs say downloaded but database is empty/invalid - resetting flag")
            // Here the file exists and the flag is set, yet hasInstalledCatalogData is false. The
            // flag, the download cache and the GPU orbit catalogs are reset exactly as in the
            // missing-file branch.
            PreferenceManager.getDefaultSharedPreferences(satellitesService.context)
                .edit { putBoolean("ArtificialSatellites_Downloaded", false) }
            SatelliteDatabaseManager.downloadedCache = null
            val catalogs = GpuOrbitCatalogRepository.satelliteCatalogs
            synchronized(catalogs) {
                catalogs.clear()
            }
        }
    }
}
