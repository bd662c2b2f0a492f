package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase

import com.sollazo.mobileobservatorypro.FirstLaunchDownloadListener

/**
 * Domain-level contract for first-launch data downloads.
 */
interface FirstLaunchDownloadsUseCase {
    /**
     * Start all first-launch downloads.
     */
    suspend fun downloadAll()

    /**
     * Run the downloads, reporting to the given listener.
     */
    suspend fun downloadWith(listener: FirstLaunchDownloadListener)
}
