/*
 * Runs the satellite download and install through retryPolicy under a fixed operation label and
 * returns its Result.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

internal suspend fun FirstLaunchDownloadsUseCaseImpl.runSatelliteDownload(): Result<Unit> =
    retryPolicy.executeWithRetry(
        operation = "Satellites Download",
        block = { satellitesService.downloadAndInstallSatellites() },
    )
