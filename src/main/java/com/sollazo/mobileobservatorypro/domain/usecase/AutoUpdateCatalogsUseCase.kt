/*
 * Decides which catalogs to fetch in the background and starts their downloads. execute checks the
 * network first, then premium status. It then reads the migration marks from shared preferences,
 * gets every catalog's status from CatalogUpdateRepository and asks isCatalogDownloaded for each
 * one's local state. From that it filters the catalogs to fetch and sends each one by name to its
 * download service, with callbacks that count results, clear migration marks and emit events. The
 * returned counts are read as soon as the loop finishes, so they include only callbacks that have
 * run by then.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import android.content.Context
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.data.repository.CatalogUpdateRepository
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.data.service.MinorPlanetDownloadService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import com.sollazo.mobileobservatorypro.data.service.StarsDownloadService
import com.sollazo.mobileobservatorypro.data.utils.NetworkUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Use case for automatically downloading and updating catalogs.
 *
 * Essential catalogs (Object Descriptions, Minor Planets, Satellites) are downloaded when missing
 * and updated when an update is available. Catalogs marked for the v4_ migration are re-downloaded
 * when they are missing.
 */
class AutoUpdateCatalogsUseCase
@Inject
constructor(
  @ApplicationContext private val context: Context,
  private val catalogUpdateRepository: CatalogUpdateRepository,
  private val networkUtils: NetworkUtils,
  private val premiumStatusManager: PremiumStatusManager,
  private val satellitesDownloadService: ArtificialSatellitesDownloadService,
  private val starsDownloadService: StarsDownloadService,
  private val minorPlanetDownloadService: MinorPlanetDownloadService,
  private val objectDescriptionsDownloadService: ObjectDescriptionsDownloadService,
  private val landscapesDownloadService: LandscapesDownloadService,
  private val milkywayDownloadService: MilkywayDownloadService,
  private val soundsDownloadService: SoundsDownloadService,
  private val eventManager: AutoUpdateEventManager
) {
  // Names here must equal the repository's catalogName strings exactly. Catalogs outside this set,
  // such as "Faint Stars" or "Landscapes", are only fetched when they are migration-marked and
  // missing.
  companion object {
    /**
     * Essential catalogs that are downloaded when missing (if premium + Wi-Fi/network) and
     * updated when an update is available.
     */
    private val essentialCatalogs =
      setOf("Object Descriptions", "Minor Planets", "Satellites")
  }

  /**
   * Executes the auto-update process.
   * @param wifiOnly If true, only download when on Wi-Fi. If false, download on any connection.
   * @return AutoUpdateResult with statistics about outdated and successfully updated catalogs
   */
  suspend fun execute(wifiOnly: Boolean): AutoUpdateResult =
    withContext(Dispatchers.IO) {
      // Timber.tag applies only to the next log call on this thread, which is why every log call
      // in this class is preceded by its own tag call.
      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.d("🔍 Starting auto-update check (wifiOnly=$wifiOnly)")

      // Check network conditions
      val isWiFi = networkUtils.isWifiConnected()
      val hasNetwork = networkUtils.isInternetAvailable()
      // With wifiOnly true, only a Wi-Fi connection lets the run continue; with false, any
      // internet connection is enough.
      val shouldProceed =
        if (wifiOnly) {
          networkUtils.isWifiConnected()
        } else {
          networkUtils.isInternetAvailable()
        }

      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.d("📶 Network status: WiFi=$isWiFi, Network=$hasNetwork, shouldProceed=$shouldProceed")

      if (!shouldProceed) {
        Timber.tag("AutoUpdateCatalogsUseCase")
        Timber.w(
          "❌ Network check failed - wifiOnly=$wifiOnly, isWiFi=$isWiFi, hasNetwork=$hasNetwork"
        )
        // waitingForWifi is true only when Wi-Fi was required and absent; for example,
        // wifiOnly=false with no network at all gives false.
        return@withContext AutoUpdateResult(
          totalCatalogsToUpdate = 0,
          successfulUpdates = 0,
          failedUpdates = 0,
          catalogNames = emptyList(),
          waitingForWifi = wifiOnly && !isWiFi
        )
      }

      // Check premium status
      if (!premiumStatusManager.isPremium()) {
        Timber.tag("AutoUpdateCatalogsUseCase")
        Timber.d("⏭️ Skipping auto-update - user is not premium")
        // A non-premium user gets an all-zero result even when the network check passed, and no
        // catalog status is fetched.
        return@withContext AutoUpdateResult(
          totalCatalogsToUpdate = 0,
          successfulUpdates = 0,
          failedUpdates = 0,
          catalogNames = emptyList()
        )
      }

      // Catalogs marked for re-download by the v4_ migration
      val prefs =
        context.getSharedPreferences(
          context.packageName + "_preferences",
          android.content.Context.MODE_PRIVATE
        )
      // The stored set holds catalog names that must match catalogName exactly; the elvis covers a
      // null return from getStringSet.
      val migrationCatalogs =
        prefs.getStringSet("v4_migration_catalogs_to_redownload", emptySet()) ?: emptySet()
      if (migrationCatalogs.isNotEmpty()) {
        Timber.tag("AutoUpdateCatalogsUseCase")
        Timber.i(
          "🔄 v4_ migration pending: ${migrationCatalogs.size} catalogs marked for re-download: ${migrationCatalogs.joinToString()}"
        )
      }

      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.d("📋 Checking all catalog updates...")

      // Get all catalog updates
      val allCatalogs = catalogUpdateRepository.checkForUpdates(forceCheck = true)
      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.d("📋 Total catalogs checked: ${allCatalogs.catalogStatuses.size}")

      // Pre-fetch download status for all catalogs
      val downloadStatusMap =
        allCatalogs.catalogStatuses.associate { status ->
          status.catalogName to isCatalogDownloaded(status.catalogName)
        }

      // Log download status for each catalog
      allCatalogs.catalogStatuses.forEach { status ->
        val isDownloaded = downloadStatusMap[status.catalogName] ?: false
        Timber.tag("AutoUpdateCatalogsUseCase")
        Timber.d(
          "  - ${status.catalogName}: hasUpdate=${status.hasUpdate}, isDownloaded=$isDownloaded"
        )
      }

      // Worked cases: "Satellites" missing is chosen whatever hasUpdate says. "Satellites" present
      // with hasUpdate=false is skipped. "Landscapes" migration-marked and missing is chosen, but
      // "Landscapes" present with an update is skipped. A name absent from the map counts as not
      // downloaded.
      val catalogsToUpdate =
        allCatalogs.catalogStatuses.filter { status ->
          val isDownloaded = downloadStatusMap[status.catalogName] ?: false
          val isEssentialCatalog = status.catalogName in essentialCatalogs
          // A marked catalog that is already present is not re-downloaded, and its mark stays,
          // because only recordSuccess removes marks.
          val needsMigrationRedownload =
            status.catalogName in migrationCatalogs && !isDownloaded

          // Branches are tested in order and the first match decides, so a missing essential
          // catalog that is also migration-marked logs only the migration line.
          when {
            // Catalogs marked for the v4_ migration that are missing
            needsMigrationRedownload -> {
              Timber.tag("AutoUpdateCatalogsUseCase")
              Timber.d("  🔄 ${status.catalogName}: Marked for v4_ migration re-download")
              true
            }
            // Essential catalogs: Download if missing (regardless of update status)
            isEssentialCatalog && !isDownloaded -> {
              Timber.tag("AutoUpdateCatalogsUseCase")
              Timber.d("  ➕ ${status.catalogName}: Essential catalog missing - will download")
              true
            }
            // Essential catalogs that are downloaded: Update only if has updates
            isEssentialCatalog && isDownloaded && status.hasUpdate -> {
              Timber.tag("AutoUpdateCatalogsUseCase")
              Timber.d("  🔄 ${status.catalogName}: Has update - will update")
              true
            }
            else -> {
              false
            }
          }
        }

      // An empty selection returns zeros without touching any download service.
      if (catalogsToUpdate.isEmpty()) {
        Timber.tag("AutoUpdateCatalogsUseCase")
        Timber.d("✨ No eligible catalogs for auto-update")
        return@withContext AutoUpdateResult(
          totalCatalogsToUpdate = 0,
          successfulUpdates = 0,
          failedUpdates = 0,
          catalogNames = emptyList()
        )
      }

      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.d(
        "⬇️ Found ${catalogsToUpdate.size} catalogs to download/update: ${catalogsToUpdate.map { it.catalogName }}"
      )

      // Start downloads for each catalog
      val successCount = AtomicInteger(0)
      // The counters are atomic because the download services invoke the callbacks, possibly from
      // other threads.
      val failureCount = AtomicInteger(0)
      val totalCount = catalogsToUpdate.size

      // Each catalog's name and remote version are captured for the log lines in its callbacks.
      catalogsToUpdate.forEach { catalogStatus ->
        val name = catalogStatus.catalogName
        val version = catalogStatus.remoteVersion
        // Counts the success, clears the migration mark and emits the success event
        val recordSuccess: () -> Unit = {
          val completed = successCount.incrementAndGet()
          Timber.tag("AutoUpdateCatalogsUseCase")
          Timber.d("✅ ${catalogStatus.catalogName} downloaded ($completed/$totalCount)")
          // The stored update count is cleared so the badge is recomputed with the new catalog.
          catalogUpdateRepository.refreshCatalogs()
          if (catalogStatus.catalogName in migrationCatalogs) {
            // The set is re-read from preferences rather than taken from the migrationCatalogs
            // snapshot, so removals by earlier successes in this run survive. With marks {A, B},
            // A's success stores {B}, then B's success stores {}. The minus builds a new set
            // instead of mutating the instance returned by getStringSet.
            val remaining =
              (prefs.getStringSet("v4_migration_catalogs_to_redownload", emptySet()) ?: emptySet()) -
                catalogStatus.catalogName
            // apply writes the preference asynchronously and does not wait for the disk write.
            prefs.edit().putStringSet("v4_migration_catalogs_to_redownload", remaining).apply()
          }
          CoroutineScope(Dispatchers.IO).launch {
            // recordSuccess is a plain lambda and cannot suspend, so the event is emitted in a new
            // detached scope. Nothing waits for this emission.
            eventManager.emitEvent(AutoUpdateEvent.CatalogDownloadSuccess(catalogStatus.catalogName))
          }
        }
        // A failure only counts and logs; a missing migration-marked catalog keeps its mark and is
        // selected again on a later run.
        val onFailure: (Throwable) -> Unit = { error ->
          failureCount.incrementAndGet()
          Timber.tag("AutoUpdateCatalogsUseCase")
          Timber.d("❌ Failed to download ${catalogStatus.catalogName}: ${error.message}")
        }
        // Only the fraction is used, truncated to a whole percent; for example, 0.427 logs 42%.
        val onProgress: (Float, Long, Long, Int?) -> Unit = { progress, _, _, _ ->
          Timber.tag("AutoUpdateCatalogsUseCase")
          Timber.d("$name: ${(progress * 100).toInt()}%")
        }
        // Success logs the installed version, then runs the shared counting, refresh,
        // mark-clearing and event steps.
        val onSuccess: () -> Unit = {
          Timber.tag("AutoUpdateCatalogsUseCase")
          Timber.d("$name installed (version $version)")
          recordSuccess()
        }

        // Names must match those in isCatalogDownloaded and the repository. The three asset-pack
        // catalogs share the same assetPackDownloadService call, each with its own service's
        // config.
        when (name) {
          "Faint Stars" -> starsDownloadService.downloadAndInstall(onSuccess, onFailure, onProgress)
          "Minor Planets" ->
            minorPlanetDownloadService.downloadAndInstallDatabase(onSuccess, onFailure, onProgress)
          "Object Descriptions" ->
            objectDescriptionsDownloadService.downloadAndInstall(onSuccess, onFailure, onProgress)
          "Satellites" ->
            satellitesDownloadService.downloadAndInstallPrebuiltSatellites(
              onSuccess,
              onFailure,
              onProgress,
            )
          "Landscapes" ->
            landscapesDownloadService.assetPackDownloadService.downloadAndInstall(
              landscapesDownloadService.buildConfig(),
              onSuccess,
              onFailure,
              onProgress
            )
          "Milky Way" ->
            milkywayDownloadService.assetPackDownloadService.downloadAndInstall(
              milkywayDownloadService.buildAssetPackConfig(),
              onSuccess,
              onFailure,
              onProgress
            )
          "Sounds" ->
            soundsDownloadService.assetPackDownloadService.downloadAndInstall(
              soundsDownloadService.buildAssetPackConfig(),
              onSuccess,
              onFailure,
              onProgress
            )
          else -> {
            Timber.tag("AutoUpdateCatalogsUseCase")
            Timber.d("Cannot download unknown catalog: $name")
            // An unrecognised name is counted as a failure at once, so failedUpdates still adds up
            // for it.
            onFailure(IllegalArgumentException("Unknown catalog: $name"))
          }
        }
      }

      // Successes plus failures can be less than totalCatalogsToUpdate when a download reports
      // after this point.
      AutoUpdateResult(
        totalCatalogsToUpdate = totalCount,
        successfulUpdates = successCount.get(),
        failedUpdates = failureCount.get(),
        catalogNames = catalogsToUpdate.map { it.catalogName }
      )
    }

  // Maps a catalog name to its own local check: a service query, the database manager, or a
  // preference flag. An unknown name or any exception yields false. That makes an essential or
  // migration-marked catalog eligible for download rather than blocking the run.
  private suspend fun isCatalogDownloaded(catalogName: String): Boolean {
    return try {
      when (catalogName) {
        "Faint Stars" -> starsDownloadService.isDownloaded()
        "Minor Planets" -> minorPlanetDownloadService.databaseManager.isDownloaded()
        "Object Descriptions" ->
          context
            .getSharedPreferences(
              context.packageName + "_preferences",
              Context.MODE_PRIVATE
            )
            .getBoolean("ObjectDescriptions_DB_Downloaded", false)
        "Satellites" -> satellitesDownloadService.isDownloadedAsync()
        "Landscapes" -> LandscapesDownloadService.verifyDownloaded(landscapesDownloadService.context)
        "Milky Way" -> milkywayDownloadService.isDownloaded()
        "Sounds" -> {
          // The Sounds flag is read from the asset-pack service's context, using the same
          // preference file naming and the service's own key.
          val assetPackDownloadService = soundsDownloadService.assetPackDownloadService
          val preferenceKey = SoundsDownloadService.downloadedPreferenceKey
          val packContext = assetPackDownloadService.context
          packContext
            .getSharedPreferences(
              packContext.packageName + "_preferences",
              Context.MODE_PRIVATE
            )
            .getBoolean(preferenceKey, false)
        }
        else -> {
          Timber.tag("AutoUpdateCatalogsUseCase")
          Timber.w("Unknown catalog: $catalogName")
          false
        }
      }
    } catch (e: Exception) {
      // A failed check is logged with its stack trace and treated as not downloaded.
      Timber.tag("AutoUpdateCatalogsUseCase")
      Timber.e(e, "Error checking if $catalogName is downloaded")
      false
    }
  }
}
