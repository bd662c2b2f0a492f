package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import javax.inject.Inject

/**
 * Use case for calculating the daylight / nighttime terminator on Earth map.
 *
 * @param calculateSunPosition Use case to calculate Sun's geographic position
 * @param convertToMapCoords Use case for map coordinate conversion
 */
class CalculateTerminatorUseCase @Inject constructor(
    private val calculateSunPosition: CalculateSunPositionUseCase,
    private val convertToMapCoords: ConvertToMapCoordinatesUseCase
)
