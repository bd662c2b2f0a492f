/*
 * Scores one celestial object against a prepared query and turns the result into a match. Every
 * score is computed eagerly when the object is built, from the searchable text's rank and field
 * positions, and the scores are combined into rankScore. toSearchMatch then reports which alias,
 * if any, matched.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.domain.model.ObjectSearchMatch
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SearchMatchKind

data class SearchRankingResult(
    val celestialObject: CelestialObject,
    val searchableText: SearchableText,
    val normalizedQuery: String,
    val compactQuery: String,
    val queryTokens: List<String>
) {
    /**
     * Properties initialize in declaration order, so rankScore must stay below these values;
     * otherwise it would read them as 0.
     */
    val textScore: Int = searchableText.rankMatch(
        normalizedName = normalizedQuery,
        normalizedQuery = compactQuery,
        queryTokens = queryTokens,
    )
    /**
     * The smallest position reported by any primary or secondary field. With no fields, the value
     * stays Int.MAX_VALUE, and rankScore caps it to 999.
     */
    val bestPosition: Int = (searchableText.primaryFields + searchableText.secondaryFields)
        .map { searchableField ->
            searchableField.positionOf(
                normalizedQuery = normalizedQuery,
                compactQuery = compactQuery,
                tokenIndex = Int.MAX_VALUE,
            )
        }
        .minOrNull()
        ?: Int.MAX_VALUE
    /**
     * Fields returning null are skipped. If every field does, Int.MAX_VALUE stands, which is
     * capped to 99 and costs 1980 points.
     */
    val bestTokenPosition: Int = (searchableText.primaryFields + searchableText.secondaryFields)
        .mapNotNull { searchableField ->
            searchableField.bestTokenDistance(
                normalizedQuery = normalizedQuery,
                compactQuery = compactQuery,
            )
        }
        .minOrNull()
        ?: Int.MAX_VALUE
    /**
     * For example, textScore 3, bestPosition 0, bestTokenPosition 1 and a 7-character name give
     * 3000 - 0 - 20 - 7 = 2973.
     */
    val displayLength: Int = searchableText.displayName.length
    val displayName: String = searchableText.displayName

    // Text score dominates; earlier positions, closer tokens and shorter names rank higher.
    val rankScore: Int = textScore * 1000 - bestPosition.coerceAtMost(999) - bestTokenPosition.coerceAtMost(99) * 20 - displayLength

    fun toSearchMatch(): ObjectSearchMatch {
        // Alias fields are checked in list order, so an earlier field that contains the query wins
        // over a later exact match.
        val matchedAliasField: SearchAliasField? = searchableText.aliasFields
            .firstOrNull { aliasField ->
                aliasField.normalizedVariants.any { normalizedAlias ->
                    normalizedAlias == normalizedQuery ||
                            normalizedAlias.stripSeparators() == compactQuery ||
                            normalizedAlias.startsWith(normalizedQuery) ||
                            normalizedAlias.contains(normalizedQuery)
                }
            }
        // With no matching alias, the term and locale are null and the kind falls back to
        // LocalizedCanonical.
        return ObjectSearchMatch(
            celestialObject = celestialObject,
            matchedTerm = matchedAliasField?.displayValue,
            matchedTermKind = matchedAliasField?.matchKind ?: SearchMatchKind.LocalizedCanonical,
            matchedLocale = matchedAliasField?.localeTag,
            score = rankScore,
        )
    }
}
