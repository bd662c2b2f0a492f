package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.StateFlow

/**
 * Horizon data is a nullable StateFlow, so collectors get the current value and must handle null.
 */
interface HorizonManager {
            fun observeHorizonData(): StateFlow<FloatArray?>
    
            fun observeHorizonStatus(): StateFlow<HorizonStatus>
    
            fun updateHorizon(location: UserLocation, elevationData: FloatArray)
    
            fun refreshHorizon(location: UserLocation)
}
