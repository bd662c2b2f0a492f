package com.sollazo.mobileobservatorypro.data.service

/**
 * Work launched by downloadAndInstallStars: runs the stars download.
 */
internal class StarsDownloadServiceDownloadAndInstallStarsLambda(
    private val `service`: StarsDownloadService,
) {
    /**
     * Suspends for the whole download and starts nothing beyond performStarsDownload.
     */
    suspend operator fun invoke() {
        `service`.performStarsDownload()
    }
}
