/*
 * Describes one catalog search before it runs: its type, a label, the elementsComputed flag, and a
 * suspending function that produces the objects when called.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

private data class CatalogSearchSpec(
    val type: CelestialObjectFactory.Type,
    val label: String,
    val elementsComputed: Boolean,
    val search: suspend () -> List<CelestialObject>,
)
