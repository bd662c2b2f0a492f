/*
 * Solar system search gives searchWithFallback two sources: one per query, and one for all solar
 * system objects, with the same flag passed to both. The per-query source builds a fresh adapter
 * for each query. When the flag is set and the query is non-empty, it adds every planet whose
 * localized name starts with the query. Otherwise it returns an empty list.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.tools.BasisCelestialObjectSearchAdapter
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter

import java.util.Locale

internal suspend fun SearchRepositoryImpl.searchSolarSystem(
    query: String,
    localePrefixFallback: Boolean
): List<CelestialObject> {
    // The same localePrefixFallback flag gates localized prefix matching and is passed to
    // getSolarSystemObjects.
    return searchWithFallback(
        query = query,
        searchSource = { currentQuery ->
            val result: BasisCelestialObjectSearchAdapter = CelestialObjectSearchAdapter(appContext, null)
            if (localePrefixFallback && currentQuery.isNotEmpty()) {
                // Match planets by the prefix of their localized names
                val localizedPlanets = ArrayList<CelestialObject>()
                // Both sides are lowercased with the same default locale, so a query of "ma"
                // matches a localized name of "Mars".
                val queryLower = currentQuery.lowercase(Locale.getDefault())
                SolarSystemObject.Planet.entries.forEach { planet ->
                    val localizedName = appContext.getString(planet.nameResId)
                    if (localizedName.lowercase(Locale.getDefault()).startsWith(queryLower)) {
                        // One object is created for each matching planet, with a null date
                        // argument.
                        localizedPlanets.add(
                            CelestialObjectFactory.createCelestialObjectAtDate(
                                appContext,
                                planet.objectId,
                                null
                            )
                        )
                    }
                }
                // The matches are stored under the SolarSystem type so that the lookup below reads
                // them back. This call is made even when no planet matched.
                result.addCelestialObjects(
                    CelestialObjectFactory.Type.SolarSystem,
                    localizedPlanets
                )
            }

            result.childrenByType[CelestialObjectFactory.Type.SolarSystem] ?: emptyList()
        },
        allObjectsSource = {
            getSolarSystemObjects(localePrefixFallback)
        }
    )
}
