package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.astronomy.MoonObject

import javax.inject.Inject

/**
 * Use case for calculating Moon's geographic position on Earth.
 */
class CalculateMoonPositionUseCase @Inject constructor() {
    
    /**
     * Created once and reused for the whole lifetime of the use case instance.
     */
    val moonObject = MoonObject()
    
}
