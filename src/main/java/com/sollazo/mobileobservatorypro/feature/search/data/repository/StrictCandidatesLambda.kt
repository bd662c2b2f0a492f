/*
 * Builds the strict star candidates for one query by querying up to three star databases and
 * feeding every batch into one CelestialObjectSearchAdapter, whose Star entries are returned. A
 * query starting with hd, hr, hip or sao becomes an exact catalog-number match in each database.
 * Any other query goes through the main star database's word lookups (only for several words) and
 * then a prefix LIKE search over numbers, names and constellation. The two ASU catalogs are
 * queried only when their helper reports isAvailable.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalog14Helper
import com.sollazo.mobileobservatorypro.database.DataBaseASUStarCatalogHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.tools.BasisCelestialObjectSearchAdapter
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import java.util.Locale

internal class StrictCandidatesLambda(
    private val repository: SearchRepositoryImpl,
    private val position: DatePosition,
) :
    suspend (String) -> List<CelestialObject> {
    override suspend fun invoke(query: String): List<CelestialObject> {
                    // All results are merged here, and the return value is whatever this adapter
                    // holds for the Star type after every database has been queried.
                    val searchObject: BasisCelestialObjectSearchAdapter =
                        CelestialObjectSearchAdapter(
                            repository.appContext,
                            position,
                        )
                    val databaseStarsHelper =
                        DataBaseStarsHelper.getInstance(
                            context = repository.appContext,
                        )
                    // The two ASU helpers are fetched up front but used only when their
                    // isAvailable flag is set further down.
                    val databaseAsuStarCatalogHelper =
                        DataBaseASUStarCatalogHelper.getInstance(
                            context = repository.appContext,
                        )
                    val databaseStarCatalog14 =
                        DataBaseASUStarCatalog14Helper.getInstance(
                            context = repository.appContext,
                        )
                    // An empty query skips every lookup, so this method adds nothing to the
                    // adapter before returning.
                    if (query.isNotEmpty()) {
                    // Lower-casing with Locale.ROOT makes the prefix checks below independent of
                    // the device locale, e.g. "HIP12345" becomes "hip12345".
                    val normalizedQuery = query.lowercase(Locale.ROOT)
                    // Single quotes are doubled so the query stays inside its SQL string literal.
                    val sqlQuery = normalizedQuery.replace("'", "''")
                    val startsWithHd = normalizedQuery.startsWith("hd")
                    val startsWithHr = normalizedQuery.startsWith("hr")
                    val startsWithHip = normalizedQuery.startsWith("hip")
                    val startsWithSao = normalizedQuery.startsWith("sao")
                    // Catalog designations (HD/HR/HIP/SAO) are looked up by exact number.
                    val continuePreferHd = startsWithHd || startsWithHr || startsWithHip || startsWithSao
                    // Order matters because hd is tested before hip, hr and sao. The final HD
                    // branch is reached only when continuePreferHd is false, and in that case
                    // identifier is not used in any query.
                    val identifier =
                        if (startsWithHd) {
                            "HD"
                        } else if (startsWithHip) {
                            "HIP"
                        } else if (startsWithHr) {
                            "HR"
                        } else if (startsWithSao) {
                            "SAO"
                        } else {
                            "HD"
                        }
                    // Strips the lower-case identifier wherever it occurs and doubles single
                    // quotes, e.g. "hip12345" with identifier HIP gives "12345".
                    val catalogNumber =
                        normalizedQuery.lowercase(Locale.ROOT).replace(identifier.lowercase(Locale.ROOT), "")
                            .replace("'", "''")

                    // One collection is shared by every main-database step, so each addObjects
                    // call below receives everything it holds at that moment.
                    val celestialObjectCollection = CelestialObjectCollection()
                    // Exact match on the chosen column, e.g. HIP = '12345', ordered by HD then
                    // Vmag and capped at 50 rows.
                    if (continuePreferHd) {
                            "${DataBaseStarsHelper.starQueryBase} WHERE $identifier = '$catalogNumber'  ORDER BY HD, Vmag LIMIT 50;".let { sql ->
                                databaseStarsHelper.queryStars(sql, celestialObjectCollection)
                            }
                        searchObject.addObjects(
                            CelestialObjectFactory.Type.Star,
                            celestialObjectCollection.celestialObjects,
                        )
                    } else {
                        try {
                            // Splits on single spaces and drops trailing empty strings, so "alpha
                            // centauri" gives two terms and triggers the word lookups, while
                            // "sirius" gives one and skips them.
                            val terms =
                                normalizedQuery.split(" ".toRegex())
                                    .dropLastWhile { it.isEmpty() }

                            if (terms.size > 1) {
                                // Word, word-combination and word-prefix lookups run in that order
                                // on the full normalized text, and the collection is handed to the
                                // adapter after each one.
                                databaseStarsHelper.searchWords(
                                    text = normalizedQuery,
                                    celestialObjectCollection = celestialObjectCollection,
                                )
                                searchObject.addObjects(
                                    CelestialObjectFactory.Type.Star,
                                    celestialObjectCollection.celestialObjects,
                                )

                                databaseStarsHelper.searchWordCombinations(
                                    text = normalizedQuery,
                                    celestialObjectCollection = celestialObjectCollection,
                                )
                                searchObject.addObjects(
                                    CelestialObjectFactory.Type.Star,
                                    celestialObjectCollection.celestialObjects,
                                )

                                databaseStarsHelper.searchWordPrefixes(
                                    text = normalizedQuery,
                                    celestialObjectCollection = celestialObjectCollection,
                                )
                                searchObject.addObjects(
                                    CelestialObjectFactory.Type.Star,
                                    celestialObjectCollection.celestialObjects,
                                )
                            }
                        } catch (e: Exception) {
                            // Multi-word lookups are best effort; the prefix search below still runs.
                        }
                        // Prefix match of the escaped query against HD, HR, HIP, the localized
                        // MapName column picked by DataBaseStarsHelper.languageCode, VarName and
                        // Constellation. For "ori", any of these starting with "ori" qualifies,
                        // with at most 50 rows.
                        val selectCommand =
                            "${DataBaseStarsHelper.starQueryBase} WHERE HD LIKE '${sqlQuery}%' OR HR LIKE '${sqlQuery}" +
                                    "%' OR HIP LIKE '${sqlQuery}%' OR MapName_${DataBaseStarsHelper.languageCode}" +
                                    " LIKE '${sqlQuery}%' OR VarName LIKE '${sqlQuery}" +
                                    "%' OR Constellation LIKE '${sqlQuery}%'  ORDER BY " +
                                    "HD='$sqlQuery', HD LIKE '${sqlQuery}%', Vmag LIMIT 50;"
                        databaseStarsHelper.queryStars(
                            selectCommand,
                            celestialObjectCollection,
                        )
                        searchObject.addObjects(
                            CelestialObjectFactory.Type.Star,
                            celestialObjectCollection.celestialObjects,
                        )
                    }
                    // Each ASU catalog fills its own collection. Its query matches a Name column
                    // where the main database uses MapName and VarName, and the helper also
                    // receives the app context and the position.
                    if (databaseAsuStarCatalogHelper.isAvailable) {
                        val asuCollection = CelestialObjectCollection()
                        val selectCommand =
                            if (continuePreferHd) {
                                "${DataBaseASUStarCatalogHelper.starQueryBase} WHERE $identifier = '$catalogNumber'  ORDER BY HD, Vmag LIMIT 50;"
                            } else {
                                "${DataBaseASUStarCatalogHelper.starQueryBase} WHERE HD LIKE '${sqlQuery}%' " +
                                        "OR HR LIKE '${sqlQuery}%' " +
                                        "OR HIP LIKE '${sqlQuery}%' " +
                                        "OR Name LIKE '${sqlQuery}%' " +
                                        "OR Constellation LIKE '${sqlQuery}%'  ORDER BY " +
                                        "HD='$sqlQuery', HD LIKE '${sqlQuery}%', Vmag LIMIT 50;"
                            }
                        databaseAsuStarCatalogHelper.queryStars(
                            context = repository.appContext,
                            selectCommand = selectCommand,
                            celestialObjectCollection = asuCollection,
                            currentDate = position,
                        )
                        searchObject.addObjects(
                            CelestialObjectFactory.Type.Star,
                            asuCollection.celestialObjects,
                        )
                    }

                    // The second ASU catalog repeats the same two query shapes against its own
                    // starQueryBase and collection.
                    if (databaseStarCatalog14.isAvailable) {
                        val asu14Collection = CelestialObjectCollection()
                        val selectCommand =
                            if (continuePreferHd) {
                                "${DataBaseASUStarCatalog14Helper.starQueryBase} WHERE $identifier = '$catalogNumber'  ORDER BY HD, Vmag LIMIT 50;"
                            } else {
                                "${DataBaseASUStarCatalog14Helper.starQueryBase} WHERE HD LIKE '${sqlQuery}%' " +
                                        "OR HR LIKE '${sqlQuery}%' " +
                                        "OR HIP LIKE '${sqlQuery}%' " +
                                        "OR Name LIKE '${sqlQuery}%' " +
                                        "OR Constellation LIKE '${sqlQuery}%'  " +
                                        "ORDER BY HD='$sqlQuery', HD LIKE '${sqlQuery}%', Vmag LIMIT 50;"
                            }
                        databaseStarCatalog14.queryStars(
                            context = repository.appContext,
                            selectCommand = selectCommand,
                            celestialObjectCollection = asu14Collection,
                            currentDate = position,
                        )
                        searchObject.addObjects(
                            CelestialObjectFactory.Type.Star,
                            asu14Collection.celestialObjects,
                        )
                    }
                    }
                    // Returns the Star list the adapter has built, or an empty list when it holds
                    // none.
                    return searchObject.objectsByType[CelestialObjectFactory.Type.Star] ?: emptyList()
    }
}
