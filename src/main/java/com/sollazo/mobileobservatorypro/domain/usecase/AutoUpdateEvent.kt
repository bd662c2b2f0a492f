package com.sollazo.mobileobservatorypro.domain.usecase

/**
 * Events describing auto-update progress and results:
 * - Waiting for WiFi
 * - Update started
 * - Catalog download progress
 * - Update completed
 */
sealed class AutoUpdateEvent {
    /**
     * Auto-update is waiting for WiFi connection.
     */
    object WaitingForWiFi : AutoUpdateEvent()

    /**
     * Auto-update is starting.
     * @param catalogCount Number of catalogs to update
     */
    data class UpdateStarting(val catalogCount: Int) : AutoUpdateEvent()

    /**
     * Catalog download completed successfully.
     * @param catalogName Name of the catalog
     */
    data class CatalogDownloadSuccess(val catalogName: String) : AutoUpdateEvent()

    /**
     * Auto-update completed.
     * @param catalogCount Number of catalogs
     */
    data class UpdateComplete(val catalogCount: Int) : AutoUpdateEvent()
}
