/*
 * Holds the DEM tile download service, tile cache and raycast computer that extension functions
 * such as downloadAndCompute use; demTileReader and context are constructor parameters only and
 * are kept in no property.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileCache
import com.sollazo.mobileobservatorypro.data.local.dem.DemTileReader
import com.sollazo.mobileobservatorypro.data.local.dem.HorizonRaycastComputer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalHorizonComputeService @Inject constructor(
    internal val demTileDownloadService: DemTileDownloadService,
    val demTileCache: DemTileCache,
    demTileReader: DemTileReader,
    internal val horizonRaycastComputer: HorizonRaycastComputer,
    @ApplicationContext context: Context
) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
