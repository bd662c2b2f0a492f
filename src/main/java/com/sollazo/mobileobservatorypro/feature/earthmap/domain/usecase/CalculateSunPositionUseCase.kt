package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.SunObject

import javax.inject.Inject

/**
 * Use case for calculating Sun's geographic position on Earth.
 */
class CalculateSunPositionUseCase @Inject constructor() {
    
    /**
     * Created once and reused for the whole lifetime of the use case instance.
     */
    val sunObject = SunObject()
    
}
