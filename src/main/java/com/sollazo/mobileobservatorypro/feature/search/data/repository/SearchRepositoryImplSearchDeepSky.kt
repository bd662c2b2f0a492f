/*
 * Searches deep-sky objects by building a SQLite query over the deep-sky database for each
 * candidate query that collectStrictCandidates supplies. Matching rows are loaded into a search
 * adapter made for the given date position, and the collected objects are then ranked against the
 * original query with the shared searchable-text cache. The result is capped at 50; a failure
 * reading rows is logged per candidate, and any other failure except cancellation yields an empty
 * list.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.feature.search.rethrowIfCancellation
import com.sollazo.mobileobservatorypro.feature.search.searchLocalObjects
import com.sollazo.mobileobservatorypro.tools.BasisCelestialObjectSearchAdapter
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter

import timber.log.Timber

import java.util.Locale

internal suspend fun SearchRepositoryImpl.searchDeepSky(query: String, datePosition: DatePosition): List<CelestialObject> {
    if (query.isBlank()) return emptyList()
    return try {
        // Each candidate gets a fresh adapter and empty page, so objects read for one candidate
        // are not carried into another's result.
        val stage1 = collectStrictCandidates("deep_sky", query) { candidateQuery ->
            val adapter: BasisCelestialObjectSearchAdapter = CelestialObjectSearchAdapter(appContext, datePosition)
            val helper = DataBaseDeepSkyHelper.getInstance(appContext)
            val catalogNames = helper.catalogNames
            val db = helper.readableDatabase
            val tempPage = CelestialObjectCollection()
            if (candidateQuery.isNotEmpty()) {
                val lowerQuery = candidateQuery.lowercase(Locale.getDefault())

                // Detect which catalog the query targets
                val catalogColumn = when {
                    // Prefixes are tested top to bottom, so 'ngc' and 'ic' are matched before the
                    // single-letter 'm', 'c' and 'x' tests; any other text starting with those
                    // letters, such as a name beginning with 'c', also selects that catalog
                    // column.
                    lowerQuery.startsWith("ngc") -> catalogNames[2]
                    lowerQuery.startsWith("ic") -> catalogNames[3]
                    lowerQuery.startsWith("m") || lowerQuery.startsWith("messier") -> catalogNames[0]
                    lowerQuery.startsWith("c") || lowerQuery.startsWith("caldwell") -> catalogNames[1]
                    lowerQuery.startsWith("x") || lowerQuery.startsWith("treasure") -> catalogNames[4]
                    lowerQuery.startsWith("ast") -> "Asterism"
                    else -> null
                }

                // Keeps only the digits, e.g. 'ngc 224' becomes '224'; the value is used only in
                // the numeric branches below.
                val stripped = lowerQuery.replace("\\D+".toRegex(), "")

                // Build text-search WHERE clause (Names + Constellation)
                val safeQueryForName = lowerQuery.replace("'", "''")
                // Single quotes are doubled so the text stays inside the SQL string literal; the
                // pattern is matched anywhere in the localized name, both alternate names, the
                // display name and the constellation.
                val textWhere = "(" +
                        "Name_${DataBaseDeepSkyHelper.getLanguageCode()} LIKE '%$safeQueryForName%' OR " +
                        "Name1 LIKE '%$safeQueryForName%' OR " +
                        "Name2 LIKE '%$safeQueryForName%' OR " +
                        "DisplayName LIKE '%$safeQueryForName%' OR " +
                        "Constellation LIKE '%$safeQueryForName%')"

                // A query with no digit at all uses only the text clause; otherwise the digit
                // prefix is searched alongside it.
                val queryStr = if (!lowerQuery.matches(".*\\d.*".toRegex())) {
                    // Text-only search — target only name/constellation columns
                    val safeQueryForOrder = lowerQuery.replace("'", "''")
                    "${DataBaseDeepSkyHelper.buildSelectQuery(0.0f, false)}${textWhere} ORDER BY NGC='${lowerQuery.replace("'", "''")}', NGC LIKE '$safeQueryForOrder%' LIMIT 50;"
                } else {
                    // With a known catalog, e.g. 'm31' giving column catalogNames[0] and digits
                    // '31', rows whose column equals '31' sort first, then those starting with
                    // '31', while the text clause still admits name matches.
                    if (catalogColumn != null) {
                        // Catalog-specific numeric search + text as fallback
                        "${DataBaseDeepSkyHelper.buildSelectQuery(0.0f, false)}($catalogColumn LIKE '$stripped%' OR $textWhere) ORDER BY $catalogColumn='$stripped' DESC, $catalogColumn LIKE '$stripped%' DESC LIMIT 50;"
                    } else {
                        // Generic numeric + text fallback
                        "${DataBaseDeepSkyHelper.buildSelectQuery(0.0f, false)}(IC LIKE '$stripped%' OR NGC LIKE '$stripped%' OR Messier LIKE '$stripped%' OR Treasures LIKE '$stripped%' OR Caldwell LIKE '$stripped%' OR $textWhere) ORDER BY NGC='$stripped', NGC LIKE '$stripped%' LIMIT 50;"
                    }
                }
                try {
                    PrecessionSingleton.getInstance(datePosition)
                    val cursor = db.rawQuery(queryStr, null)
                    try {
                        // On an empty result moveToFirst finds no row and isAfterLast is already
                        // true, so the loop body never runs.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val deepSkyObject = helper.readDeepSkyObject(cursor)
                            tempPage.add(deepSkyObject)
                            cursor.moveToNext()
                        }
                    } finally {
                        // The cursor is closed even when reading a row throws.
                        cursor.close()
                    }
                    adapter.addCelestialObjects(CelestialObjectFactory.Type.DeepSky, tempPage.objects)
                } catch (e: Exception) {
                    // Read errors are logged and not rethrown, so this candidate adds no objects
                    // to the adapter but the search goes on.
                    Timber.tag("SearchRepository").e(e, "Error reading deep sky objects for query: ${candidateQuery}")
                }
                db.close()
            }
            // Falls back to an empty list when the adapter has no DeepSky entry.
            adapter.childrenByType[CelestialObjectFactory.Type.DeepSky] ?: emptyList()
        }
        // Ranking uses the original query rather than the candidate strings.
        val result = searchLocalObjects(appContext, stage1, query, cache = searchableTextCache)
        result.take(50)
    } catch (e: Exception) {
        e.rethrowIfCancellation()
        Timber.tag("SearchRepository").e(e, "Error searching deep sky for query: ${query}")
        emptyList()
    }
}
