/*
 * A suspending pass-through that hands the NORAD ID lookup to SatelliteDatabaseManager and returns
 * its nullable Satellite unchanged.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.satellites.Satellite

internal suspend fun satelliteByNoradIdBlockingResult(context: Context, noradId: Int): Satellite? =
    SatelliteDatabaseManager.getSatelliteByNoradId(context, noradId)
