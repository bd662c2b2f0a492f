/*
 * Searches the glossary for a query by normalizing it, resolving each term's localized name and
 * definition through the Context, and having matchTerm assign a tier and position. normalizeText
 * runs on the query and on both texts, so matching ignores case, accents and punctuation.
 * indexOfWordStart relies on that output having single spaces between words. Results are ranked by
 * tier, then earlier position, then locale-aware collation of the displayed term.
 */
package com.sollazo.mobileobservatorypro.feature.glossary

import android.content.Context
import java.text.Collator
import java.text.Normalizer
import java.util.Locale

internal fun searchGlossary(context: Context, query: String, locale: Locale): List<GlossarySearchMatch> {
    val collator = Collator.getInstance(locale)
    val normalizedQuery = normalizeText(query, locale)
    // A query of only punctuation or spaces, such as "?!", normalizes to an empty string and
    // yields no results.
    if (normalizedQuery.isBlank()) return emptyList()

    return glossaryTerms.mapNotNull { term ->
        runCatching {
            val localizedTerm = context.getString(term.termResId)
            val localizedDefinition = context.getString(term.definitionResId)
            // matchTerm leaves the category label empty, so the match is rebuilt here with the
            // resolved category title.
            matchTerm(term, localizedTerm, localizedDefinition, normalizedQuery, locale)?.let { result ->
                GlossarySearchMatch(
                    term = result.term,
                    displayTerm = localizedTerm,
                    definition = localizedDefinition,
                    categoryLabel = context.getString(term.category.titleRes),
                    matchTier = result.matchTier,
                    matchIndex = result.matchIndex
                )
            }
        }.getOrNull()
    }
        .sortedWith(
            compareByDescending<GlossarySearchMatch> { it.matchTier }
                .thenBy { it.matchIndex }
                .thenComparator { a, b -> collator.compare(a.displayTerm, b.displayTerm) }
        )
}

// Higher tiers are better: exact term, term prefix, term word start, term substring,
// then definition prefix, definition word start, definition substring.
internal fun matchTerm(
    term: GlossaryTerm,
    displayTerm: String,
    definition: String,
    query: String,
    locale: Locale
): GlossarySearchMatch? {
    // For query "ar" and the term "Neutron Star", the normalized "neutron star" holds "ar" at
    // index 10 but not at a word start, so the result is tier 4 with index 10.
    val normalizedTerm = normalizeText(displayTerm, locale)
    val normalizedDefinition = normalizeText(definition, locale)
    val termIndex = normalizedTerm.indexOf(query)
    val termWordIndex = normalizedTerm.indexOfWordStart(query)
    val definitionIndex = normalizedDefinition.indexOf(query)
    val definitionWordIndex = normalizedDefinition.indexOfWordStart(query)

    return when {
        normalizedTerm == query -> GlossarySearchMatch(term, displayTerm, definition, "", 7, 0)
        // A match at index 0 is caught here, so tier 5 only covers words after the first.
        normalizedTerm.startsWith(query) -> GlossarySearchMatch(term, displayTerm, definition, "", 6, 0)
        termWordIndex >= 0 -> GlossarySearchMatch(term, displayTerm, definition, "", 5, termWordIndex)
        termIndex >= 0 -> GlossarySearchMatch(term, displayTerm, definition, "", 4, termIndex)
        normalizedDefinition.startsWith(query) -> GlossarySearchMatch(term, displayTerm, definition, "", 3, 0)
        definitionWordIndex >= 0 -> GlossarySearchMatch(term, displayTerm, definition, "", 2, definitionWordIndex)
        definitionIndex >= 0 -> GlossarySearchMatch(term, displayTerm, definition, "", 1, definitionIndex)
        else -> null
    }
}

// Lowercases, strips diacritics and non-alphanumeric characters, and collapses whitespace.
internal fun normalizeText(text: String, locale: Locale): String {
    return Normalizer.normalize(text.lowercase(locale), Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .replace(Regex("[^\\p{L}\\p{Nd}]+"), " ")
        .replace(Regex("\\s+"), " ")
        .trim()
}

/**
 * Returns the first hit at index 0 or right after whitespace, retrying one past each rejected hit,
 * and -1 if there is none.
 */
internal fun String.indexOfWordStart(query: String): Int {
    var index = indexOf(query)
    while (index >= 0) {
        if (index == 0 || this[index - 1].isWhitespace()) return index
        index = indexOf(query, startIndex = index + 1)
    }
    return -1
}
