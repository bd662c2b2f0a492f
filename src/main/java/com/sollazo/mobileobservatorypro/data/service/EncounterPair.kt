/*
 * Bundles a deep-sky object with the celestial object that serves as its anchor in the pair.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject

private data class EncounterPair(
    val deepSkyObject: DeepSkyObject,
    val anchorObject: CelestialObject
)
