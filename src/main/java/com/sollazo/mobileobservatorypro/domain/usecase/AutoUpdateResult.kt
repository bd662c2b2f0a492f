package com.sollazo.mobileobservatorypro.domain.usecase

/**
 * Result of catalog auto-update operation.
 *
 * Contains counts of successful and failed updates, and whether the update
 * is waiting for WiFi.
 */
data class AutoUpdateResult(
    val totalCatalogsToUpdate: Int,
    val successfulUpdates: Int,
    val failedUpdates: Int,
    val catalogNames: List<String>,
    val waitingForWifi: Boolean = false
)
