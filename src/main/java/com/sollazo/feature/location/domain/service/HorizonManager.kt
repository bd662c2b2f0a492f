package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * The location screen's handle on the observer's horizon: recompute it for a place, or replace it
 * with angles edited by hand.
 */
interface HorizonManager {
            fun updateHorizon(location: UserLocation, elevationData: FloatArray)
    
            fun refreshHorizon(location: UserLocation)
}
