/*
 * Exposes artificial satellites as a celestial object list whose contents come from
 * SatelliteDatabaseManager.getAll, run inside runBlocking, which blocks the calling thread.
 * refresh loads into the inherited objects only on its first call, while fetchList reloads on
 * every call and keeps no state.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.satellites.SDP4Exception
import java.io.IOException
import kotlinx.coroutines.runBlocking

class ArtificialSatellitesList : CelestialObjectListBasis {
    constructor(context: Context, model: ObservationStateModel) :
        super(context, model, null, R.string.ArtificialSatellites, -1)
    constructor(basis: CelestialObjectListBasis) : super(basis)

    override fun duplicate(): CelestialObjectListBasis = ArtificialSatellitesList(this)

    override fun refresh(position: DatePosition) {
        // position is set before loading, so a failed load is never retried and later calls ignore
        // the new date.
        if (this.position == null) {
            this.position = position.copy()
            try {
                // The satellite list is loaded only once, synchronously.
                objects = runBlocking {
                    SatelliteDatabaseManager.getAll(context)
                }
            } catch (_: IOException) {
                // Ignored
            } catch (_: SDP4Exception) {
                // Ignored
            }
        }
    }

    companion object {
        @JvmStatic
        fun fetchList(context: Context): ArrayList<CelestialObject> {
            val list = CelestialObjectCollection()
            // Each failure returns the objects of a newly built collection rather than propagating
            // the exception.
            return try {
                runBlocking {
                    SatelliteDatabaseManager.getAll(context)
                }.objects
            } catch (_: IOException) {
                list.objects
            } catch (_: SDP4Exception) {
                list.objects
            }
        }
    }
}
