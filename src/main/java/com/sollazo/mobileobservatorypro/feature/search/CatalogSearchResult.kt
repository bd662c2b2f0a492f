/*
 * Carries the objects found for one catalog type, together with a flag recording whether elements
 * were computed.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

data class CatalogSearchResult(
    val type: CelestialObjectFactory.Type,
    val results: List<CelestialObject>,
    val elementsComputed: Boolean
)
