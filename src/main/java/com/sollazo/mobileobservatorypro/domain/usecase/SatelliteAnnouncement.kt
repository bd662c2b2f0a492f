/*
 * Emits a catalog-download success event for Satellites through autoUpdateEventManager.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

internal suspend fun FirstLaunchDownloadsUseCaseImpl.announceSatellitesDownloaded() {
    autoUpdateEventManager.emitEvent(AutoUpdateEvent.CatalogDownloadSuccess("Satellites"))
}
