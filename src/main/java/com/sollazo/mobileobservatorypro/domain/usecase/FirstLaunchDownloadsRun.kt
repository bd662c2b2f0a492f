/*
 * Runs the first-launch catalog downloads and reports progress through the callback. It returns
 * early if downloadAll() is true, if the user is not premium, or if the essential catalogs are
 * already installed. Otherwise it works out which of three catalogs are missing and downloads them
 * at the same time inside one coroutineScope. The jobs share a counter and an error list, and
 * these are read only after every job has finished. The first-launch completed mark is set only
 * when no job reported an error and the count reaches the total, so a failed run is repeated on
 * the next start.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

internal suspend fun FirstLaunchDownloadsUseCaseImpl.runFirstLaunchDownloads(
    progressCallback: (catalog: String, completed: Int, total: Int, status: String) -> Unit,
): Result<Unit> {
    return try {
        Timber.tag("FirstLaunchDownloads").i("Starting first-launch catalog downloads")

        // When this returns true, the function succeeds straight away, without marking completion
        // or calling progressCallback.
        if (downloadAll()) {
            Timber.tag("FirstLaunchDownloads").d("First launch downloads already completed, skipping")
            Result.success(Unit)
        } else if (!premiumStatusManager.isPremium()) {
            Timber.tag("FirstLaunchDownloads").i("⏭️ Skipping first-launch downloads for non-premium user (freemium mode)")
            markFirstLaunchCompleted()
            progressCallback("Completed", 0, 0, "Downloads available in Settings")
            Result.success(Unit)
        } else if (areEssentialCatalogsDownloaded()) {
            Timber.tag("FirstLaunchDownloads").i("Essential catalogs already installed - marking first-launch downloads as completed for version 1225")
            markFirstLaunchCompleted()
            progressCallback("Completed", 3, 3, "Catalogs already installed")
            Result.success(Unit)
        } else {
            val objectDescriptionsDownloaded = objectDescriptionsService.catalogStatus.isObjectDescriptionsInstalled()
            val minorPlanetsDownloaded = minorPlanetService.catalogStatus.isMinorPlanetsInstalled()
            val satellitesDownloaded = satellitesService.isDownloadedAsync()

            Timber.tag("FirstLaunchDownloads").d(
                "Individual catalog status - ObjectDescriptions=$objectDescriptionsDownloaded, MinorPlanets=$minorPlanetsDownloaded, Satellites=$satellitesDownloaded",
            )

            // The pending list is built only to get the total and to log it. Each download itself
            // is chosen from the three Boolean flags, for example satellites installed gives
            // ["Object Descriptions", "Minor Planets"] and a total of 2.
            val pendingCatalogs =
                buildList {
                    if (!objectDescriptionsDownloaded) add("Object Descriptions")
                    if (!minorPlanetsDownloaded) add("Minor Planets")
                    if (!satellitesDownloaded) add("Satellites")
                }
            val totalCatalogs = pendingCatalogs.size
            Timber.tag("FirstLaunchDownloads").i("Need to download $totalCatalogs catalogs: $pendingCatalogs")

            val completed = AtomicInteger(0)
            val errors = mutableListOf<Pair<String, Exception>>()

            // coroutineScope does not return until every launched child job has finished, so
            // completed and errors are final when they are read below.
            coroutineScope {
                launchMissingCatalogDownloads(
                    scope = this,
                    objectDescriptionsDownloaded = objectDescriptionsDownloaded,
                    minorPlanetsDownloaded = minorPlanetsDownloaded,
                    satellitesDownloaded = satellitesDownloaded,
                    progressCallback = progressCallback,
                    completed = completed,
                    totalCatalogs = totalCatalogs,
                    errors = errors,
                )
            }

            val finalCompleted = completed.get()
            Timber.tag("FirstLaunchDownloads").i("First-launch downloads finished: $finalCompleted/$totalCatalogs completed, ${errors.size} errors")

            // Both conditions must hold. If the total is 0, that is every flag true but the
            // essential check false, then 0 == 0 and the run is marked completed.
            if (errors.isEmpty() && finalCompleted == totalCatalogs) {
                markFirstLaunchCompleted()
                Timber.tag("FirstLaunchDownloads").i("✅ All downloads successful - first-launch downloads marked as completed")
                progressCallback("Completed", finalCompleted, totalCatalogs, "All catalogs downloaded successfully")
                Result.success(Unit)
            } else {
                val errorMessage =
                    if (errors.isNotEmpty()) {
                        // For example this gives "Satellites: <message>, Minor Planets:
                        // <message>", using the mapped user-facing exceptions.
                        errors.joinToString(", ") { "${it.first}: ${it.second.message}" }
                    } else {
                        "Not all downloads completed ($finalCompleted/$totalCatalogs)"
                    }
                Timber.tag("FirstLaunchDownloads").w("⚠️ First-launch downloads incomplete - NOT marking as completed. Will retry on next app start.")
                Timber.tag("FirstLaunchDownloads").w("Errors: $errorMessage")
                // combineDownloadErrors receives the summary text and every collected exception.
                Result.failure(combineDownloadErrors(errorMessage, errors.map { it.second }))
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, not wrapped, so that the catch of Exception below does not
        // turn it into a Result.failure and stop it from spreading.
        throw e
    } catch (e: Exception) {
        Timber.tag("FirstLaunchDownloads").e(e, "Unexpected error during first-launch downloads")
        Result.failure(e)
    }
}
