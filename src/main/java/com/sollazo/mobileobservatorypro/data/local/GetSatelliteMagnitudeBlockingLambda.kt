package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase

// Falls back to a magnitude of 4.5 when the satellite is unknown
internal suspend fun SatelliteDatabase.getSatelliteMagnitudeBlocking(noradId: Int): Float =
    satelliteDao().getSatelliteByNoradId(noradId)?.standardMagnitude ?: 4.5f
