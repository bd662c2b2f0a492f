package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Central manager for downloads; only the network status service is kept.
 *
 * @param context Application context
 * @param networkStatusService Network status check
 * @param objectDescriptionsDownloadService Object descriptions download service
 * @param landscapesDownloadService Landscapes download service
 * @param milkywayDownloadService Milky Way images download service
 * @param minorPlanetDownloadService Minor planet database download service
 */
@Singleton
class DownloadManagerService @Inject constructor(
    @ApplicationContext context: Context,
    private val networkStatusService: NetworkStatusService,
    objectDescriptionsDownloadService: ObjectDescriptionsDownloadService,
    landscapesDownloadService: LandscapesDownloadService,
    milkywayDownloadService: MilkywayDownloadService,
    minorPlanetDownloadService: MinorPlanetDownloadService,
) {
    /**
     * Empty companion object; other files can attach extension members to it as
     * DownloadManagerService.Companion. Only networkStatusService is kept as a property, the other
     * injected services are constructor parameters.
     */
    companion object
}
