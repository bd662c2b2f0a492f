/*
 * Holds one object search hit: the object, the matched term with its kind and locale, and a score.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class ObjectSearchMatch(
    val celestialObject: CelestialObject,
    val matchedTerm: String?,
    val matchedTermKind: SearchMatchKind,
    val matchedLocale: String?,
    val score: Int,
)
