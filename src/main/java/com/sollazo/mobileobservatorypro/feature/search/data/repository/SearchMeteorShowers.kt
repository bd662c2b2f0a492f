/*
 * Meteor shower search hands the same strict search function to searchWithFallback as both its
 * strict and its matched candidate builder.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

internal suspend fun SearchRepositoryImpl.searchMeteorShowers(query: String): List<CelestialObject> {
    return searchWithFallback(
        query = query,
        buildStrictCandidates = ::searchMeteorShowersStrict,
        buildMatchedCandidates = ::searchMeteorShowersStrict
    )
}
