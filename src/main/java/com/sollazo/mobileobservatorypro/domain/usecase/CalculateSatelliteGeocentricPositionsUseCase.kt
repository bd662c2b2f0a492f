package com.sollazo.mobileobservatorypro.domain.usecase

import javax.inject.Inject

/**
 * Use case to calculate geocentric positions of artificial satellites.
 */
class CalculateSatelliteGeocentricPositionsUseCase @Inject constructor()
