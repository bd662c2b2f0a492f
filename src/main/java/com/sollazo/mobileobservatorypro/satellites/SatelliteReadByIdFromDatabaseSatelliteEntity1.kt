/*
 * A two-argument function taking a SatelliteDatabase and a continuation, shaped like a suspend
 * lambda; invoking it always throws NullPointerException without using either argument.
 */
package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import kotlin.coroutines.Continuation

internal class SatelliteReadByIdFromDatabaseSatelliteEntity1 : Function2<SatelliteDatabase, Continuation<SatelliteEntity?>, Any?> {
    override fun invoke(p1: SatelliteDatabase, p2: Continuation<SatelliteEntity?>): Any? {
        throw NullPointerException()
    }
}
