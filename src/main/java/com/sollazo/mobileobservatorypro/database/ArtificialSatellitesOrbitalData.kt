/*
 * Exposes the satellite endpoint URL from ApiConfig and reports whether satellite data is
 * available by asking SatelliteDatabaseManager.isDownloaded with checkData set to true.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager

class ArtificialSatellitesOrbitalData(context: Context) {

    companion object {
        val endpointUrl = ApiConfig.Endpoints.noradVisualStarlinkUrl

        fun isDataAvailable(context: Context): Boolean {
            return SatelliteDatabaseManager.isDownloaded(context, checkData = true)
        }
    }
}
