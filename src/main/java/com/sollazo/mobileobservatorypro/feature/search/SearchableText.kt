/*
 * Turns a celestial object into normalized search text and scores how well a query matches it.
 * fromCelestialObject collects display name and subtitle as primary fields, and note, object name,
 * type name, type keywords and asterism alias variants as secondary fields. Each field is
 * normalized, blanks are dropped and catalog aliases are expanded. rankMatch then walks a fixed
 * ladder of checks over the two field lists and returns the score of the first check that passes,
 * so a primary match outranks the same kind of secondary match.
 */
package com.sollazo.mobileobservatorypro.feature.search

import android.content.Context
import android.text.Html

import com.sollazo.mobileobservatorypro.astronomy.AsterismSearchTermKind
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SearchMatchKind

/**
 * Holds the normalized display name and the two tiers of normalized fields that rankMatch scores
 * against; aliasFields keep each alias term's locale and match kind next to its variants.
 */
data class SearchableText(
    val displayName: String,
    val primaryFields: List<String>,
    val secondaryFields: List<String>,
    val aliasFields: List<SearchAliasField> = emptyList()
) {
    /**
     * Returns 0 to 10 from the first check that passes. A query equal to a primary field scores 10
     * even if secondary fields also match, and a query that fails every check scores 0. The scores
     * 2 and 1 appear twice, so the token-contains checks run only when both name checks fail, and
     * then give the same scores.
     */
    fun rankMatch(normalizedName: String, normalizedQuery: String, queryTokens: List<String>): Int {
        // Token checks see both tiers as one list, so they score the same whichever tier a token
        // is found in.
        val allFields = primaryFields + secondaryFields
        return when {
            anyEqualsQuery(normalizedQuery, primaryFields) -> 10
            anyEqualsQuery(normalizedQuery, secondaryFields) -> 9
            anyMatchesQuery(normalizedQuery, primaryFields) -> 8
            anyMatchesQuery(normalizedQuery, secondaryFields) -> 7
            anyStartsWithName(normalizedName, primaryFields) -> 6
            anyStartsWithName(normalizedName, secondaryFields) -> 5
            // The check without the starts-with requirement comes first and scores 4; the
            // starts-with variant runs only after it fails.
            matchesAllTokens(allFields, queryTokens, requireStartsWith = false) -> 4
            matchesAllTokens(allFields, queryTokens, requireStartsWith = true) -> 3
            matchesAnyName(normalizedName, normalizedQuery, primaryFields) -> 2
            matchesAnyName(normalizedName, normalizedQuery, secondaryFields) -> 1
            anyTokenContains(normalizedName, normalizedQuery, primaryFields) -> 2
            anyTokenContains(normalizedName, normalizedQuery, secondaryFields) -> 1
            else -> 0
        }
    }

    companion object {
        /**
         * Every context-dependent lookup is wrapped in runCatching, so a failing getter leaves
         * that field empty instead of aborting the build, and the blank filter later removes those
         * empty strings.
         */
        fun fromCelestialObject(
            context: Context,
            celestialObject: CelestialObject
        ): SearchableText {
            val displayName = runCatching { celestialObject.getDisplayName(context).orEmpty() }.getOrDefault("")
            val subtitle = runCatching { celestialObject.getSubtitle(context).orEmpty() }.getOrDefault("")
            // The note is parsed as HTML and kept as plain text, so markup tags are not searched.
            val note = runCatching {
                Html.fromHtml(
                    celestialObject.note.orEmpty(),
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()
            }.getOrDefault("")
            val objectName = celestialObject.name.orEmpty()
            val typeName = runCatching { celestialObject.basis?.getTypeName(context).orEmpty() }.getOrDefault("")

            // Keywords chosen by the ordinal of the object's CelestialObjectFactory.Type
            val typeSpecificKeywords = when (celestialObject.type.ordinal) {
                // Because keywords follow the enum ordinal, reordering the type constants changes
                // which list an object gets; ordinals 6, 8 and any above 9 get no keywords.
                0 -> listOf(
                    "star", "stars", "stern", "sterne", "etoile", "etoiles",
                    "estrella", "estrellas", "stella", "stelle",
                    "variable star", "double star", "binary star"
                )
                1 -> listOf(
                    "comet", "comets", "komet", "kometen", "comete",
                    "cometes", "cometa", "cometas", "cometa", "comete"
                )
                2 -> listOf(
                    "planet", "planets", "moon", "solar system", "sun",
                    "planet", "planeten", "mond", "sonne", "sonnensystem",
                    "planete", "planetes", "lune", "soleil", "systeme solaire",
                    "planeta", "planetas", "luna", "sol", "sistema solar",
                    "pianeta", "pianeti", "luna", "sole", "sistema solare"
                )
                3 -> listOf(
                    "deep sky", "galaxy", "galaxies", "nebula", "nebulae",
                    "cluster", "clusters", "galaxie", "galaxien", "nebel", "haufen",
                    "galaxia", "galaxias", "nebula", "nebulosa", "nebulosas",
                    "cumulo", "cumulos", "galassia", "galassie", "nebulosa",
                    "nebulose", "ammasso", "ammassi"
                )
                4 -> listOf(
                    "meteor shower", "meteor showers", "meteor", "meteorstrom",
                    "meteorstroeme", "meteorschauer", "pluie de meteores",
                    "meteore", "meteoros", "lluvia de meteoros",
                    "sciame meteorico", "meteora"
                )
                5 -> listOf(
                    "asteroid", "asteroids", "minor planet", "minor planets",
                    "interstellar object", "interstellar objects", "asteroide",
                    "asteroiden", "kleinplanet", "kleinplaneten", "planete mineure",
                    "planetes mineures", "objeto interestelar", "objetos interestelares",
                    "pianeta minore", "pianeti minori", "oggetto interstellare",
                    "oggetti interstellari"
                )
                7 -> listOf(
                    "constellation", "constellations", "zodiac", "sternbild",
                    "sternbilder", "constellation", "constellations", "constelacion",
                    "constelaciones", "costellazione", "costellazioni"
                )
                9 -> listOf(
                    "asterism", "asterisms", "star pattern",
                    "sternmuster", "asterisme", "asterismo"
                )
                else -> emptyList()
            }

            // Only objects whose basis is DeepSky supply asterism terms; any other basis yields no
            // alias fields.
            val searchTerms = (celestialObject.basis as? DeepSky)?.asterismKeywords.orEmpty()
            val aliasFields = searchTerms.map { term ->
                SearchAliasField(
                    displayValue = term.value,
                    localeTag = term.localeTag,
                    matchKind = if (term.kind == AsterismSearchTermKind.ForeignCanonical) {
                        // Terms of kind ForeignCanonical keep that kind; every other kind is
                        // marked as a plain alias.
                        SearchMatchKind.ForeignCanonical
                    } else {
                        SearchMatchKind.Alias
                    },
                    normalizedVariants = buildSearchKeyVariants(term.value).map { it.value }
                )
            }
            // The stored display name is normalized, while primary fields start from the raw name
            // and subtitle and are normalized below.
            val normalizedDisplayName = displayName.normalizeForSearch()

            // Alias variants are already normalized but go through normalizeForSearch again with
            // the other secondary fields, and both lists are expanded with catalog aliases only
            // after blanks are removed.
            return SearchableText(
                displayName = normalizedDisplayName,
                primaryFields = listOf(displayName, subtitle)
                    .map { it.normalizeForSearch() }
                    .filter { it.isNotBlank() }
                    .expandCatalogAliases(),
                secondaryFields = (listOf(note, objectName, typeName) + typeSpecificKeywords)
                    .plus(
                        aliasFields.flatMap { field ->
                            field.normalizedVariants
                        }
                    )
                    .map { it.normalizeForSearch() }
                    .filter { it.isNotBlank() }
                    .expandCatalogAliases(),
                aliasFields = aliasFields
            )
        }
    }
}
