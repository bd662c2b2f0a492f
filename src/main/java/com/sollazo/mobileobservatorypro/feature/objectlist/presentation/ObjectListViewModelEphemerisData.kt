package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectEphemerisData

/**
 * Generates ephemeris data for a celestial object
 */
internal suspend fun ObjectListViewModel.ephemerisData(celestialObject: CelestialObject): ObjectEphemerisData? =
    getPopularObjectsUseCase.computeEphemerisForObject(celestialObject)
