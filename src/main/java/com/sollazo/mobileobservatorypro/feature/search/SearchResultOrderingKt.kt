/*
 * Ranks celestial objects against a search query using exact, prefix, substring, per-word and
 * typo-tolerant name matching. searchEntries gathers candidates from the enabled types and hands
 * them to rankSearchResults. That function builds the query key variants, scores each distinct
 * candidate through rankAgainst, keeps only positive text scores and sorts them with
 * searchRankingComparator. Typo tolerance grows with query length through lengthTier, and
 * editDistanceBounded stops early once a whole row exceeds the allowed distance.
 */
package com.sollazo.mobileobservatorypro.feature.search

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.domain.model.ObjectSearchMatch
import kotlin.math.abs
import kotlin.math.min

/**
 * Maps query length to the number of tolerated edits: 8 or more characters allow 2, 4 to 7 allow
 * 1, and shorter queries allow 0, which callers treat as no fuzzy matching; for example
 * "andromeda" (9 characters) gets 2.
 */
internal fun lengthTier(query: String): Int = when {
    query.length >= MIN_FUZZY_LENGTH_LONG -> MAX_FUZZY_DISTANCE_LONG
    query.length >= MIN_FUZZY_LENGTH_SHORT -> MAX_FUZZY_DISTANCE_SHORT
    else -> 0
}

/**
 * Bounded Levenshtein distance.
 *
 * Returns [maxDistance] + 1 as soon as the distance is known to exceed
 * [maxDistance], which lets callers bail out without running the full DP table.
 */
internal fun editDistanceBounded(maxDistance: Int, left: String, right: String): Int {
    // The length difference is a lower bound on the edit distance, so a larger gap can never come
    // within the bound.
    if (abs(left.length - right.length) > maxDistance) return maxDistance + 1
    if (left == right) return 0
    if (left.isEmpty()) return right.length
    if (right.isEmpty()) return left.length

    // Two rolling rows replace the full table; the first row holds the distance from the empty
    // prefix of left to each prefix of right, 0 through right.length.
    var previous = IntArray(right.length + 1) { it }
    var current = IntArray(right.length + 1)
    for (i in left.indices) {
        current[0] = i + 1
        var rowMin = current[0]
        for (j in right.indices) {
            val cost = if (left[i] == right[j]) 0 else 1
            // Takes the cheapest of insertion, deletion and substitution, where substitution is
            // free when the characters match.
            val value = min(
                min(current[j] + 1, previous[j + 1] + 1),
                previous[j] + cost,
            )
            current[j + 1] = value
            if (value < rowMin) rowMin = value
        }
        // Row minima never decrease from one row to the next, so once every cell in a row exceeds
        // maxDistance, the final cell cannot come back within range.
        if (rowMin > maxDistance) return maxDistance + 1
        // After the swap, previous holds the row just filled, which is why the result is read from
        // previous.
        val swap = previous
        previous = current
        current = swap
    }
    return previous[right.length]
}

internal fun bestTokenDistance(text: String, query: String, normalizedQuery: String): Int? {
    val maxDistance = lengthTier(query)
    if (maxDistance <= 0) return null
    val candidates = mutableListOf<Int>()
    // Compares the whole text with separators stripped first, then each space-separated word; the
    // tier comes from the raw query while distances use normalizedQuery. For example, with the
    // query "sirius" (tier 1) and the text "Sirus", the distance is 1.
    candidates.add(editDistanceBounded(maxDistance, text.stripSeparators(), normalizedQuery))
    text.split(' ').filter { it.isNotBlank() }.forEach { token ->
        candidates.add(editDistanceBounded(maxDistance, token.stripSeparators(), normalizedQuery))
    }
    // Returns null when no candidate falls within the tier.
    return candidates.filter { it <= maxDistance }.minOrNull()
}

/** Keeps finite values between -30 and 40; anything else becomes positive infinity. */
internal fun Float.toSearchableRange(): Float =
    takeIf { it.isFinite() && it in -30f..40f } ?: Float.POSITIVE_INFINITY

private const val MAX_FUZZY_DISTANCE_SHORT = 1  // edit distance tolerated for 4-7 character queries
private const val MAX_FUZZY_DISTANCE_LONG = 2   // edit distance tolerated for queries of 8+ characters
private const val MIN_FUZZY_LENGTH_SHORT = 4    // shortest query that tolerates typos
private const val MIN_FUZZY_LENGTH_LONG = 8     // query length from which MAX_FUZZY_DISTANCE_LONG applies

internal fun hasTypoMatch(text: String, query: String, normalizedQuery: String): Boolean {
    // Requires a query of at least 4 characters and a positive tier. When bestTokenDistance finds
    // nothing in range, the words are checked once more one by one; otherwise the result is true.
    if (query.length >= MIN_FUZZY_LENGTH_SHORT) {
        val maxDistance = lengthTier(query)
        if (maxDistance > 0) {
            val distance = bestTokenDistance(text, query, normalizedQuery)
            if (distance == null || distance > maxDistance) {
                return text.split(' ')
                    .filter { !it.isBlank() }
                    .any { part -> editDistanceBounded(maxDistance, part.stripSeparators(), normalizedQuery) <= maxDistance }
            }
            return true
        }
    }
    return false
}

/**
 * Matches either the raw query inside a raw name or the stripped query inside a stripped name.
 */
internal fun anyNameContains(query: String, normalizedQuery: String, names: List<String>): Boolean =
    names.any { it.contains(query) || it.stripSeparators().contains(normalizedQuery) }

/**
 * True when there are at least two query tokens and every one of them is matched by some name,
 * either directly, by a word of the name, or (when [allowFuzzy] is set) by substring or typo tolerance.
 */
internal fun matchesEveryToken(names: List<String>, queryTokens: List<String>, allowFuzzy: Boolean): Boolean {
    // Returns false for a query with fewer than two tokens.
    if (queryTokens.size < 2) return false
    return queryTokens.all { token ->
        names.any { name ->
            if (token.isBlank()) return@any false
            val normalizedToken = token.stripSeparators()
            val normalizedName = name.stripSeparators()
            // A stripped name that equals or starts with the stripped token accepts the token at
            // once.
            if (normalizedName == normalizedToken || normalizedName.startsWith(normalizedToken)) return@any true
            val words = name.split(' ').filter { !it.isBlank() }
            // A word matches when it equals the token or starts with it, or when a word of 4 or
            // more characters is a prefix of a token at most one character longer; for example the
            // word "ring" matches the token "rings".
            val wordMatch = words.any { word ->
                word == token || word.startsWith(token) ||
                    (word.length >= MIN_FUZZY_LENGTH_SHORT &&
                        (token.length - word.length) in 0..1 &&
                        token.startsWith(word))
            }
            if (wordMatch) return@any true
            // Without allowFuzzy, only exact, prefix and word matches count.
            if (!allowFuzzy) return@any false
            if (name.contains(token) || normalizedName.contains(normalizedToken)) return@any true
            if (token.length < MIN_FUZZY_LENGTH_SHORT) return@any false
            // Applies the token's own length tier to each word of the name.
            val maxDistance = lengthTier(token)
            maxDistance > 0 && words.any { word ->
                editDistanceBounded(maxDistance, word.stripSeparators(), normalizedToken) <= maxDistance
            }
        }
    }
}

internal fun anyNameEquals(normalizedQuery: String, names: List<String>): Boolean =
    names.any { it.stripSeparators() == normalizedQuery }

internal fun anyNameStartsWith(normalizedQuery: String, names: List<String>): Boolean =
    names.any { it.stripSeparators().startsWith(normalizedQuery) }

internal fun anyNameHasTypoMatch(query: String, normalizedQuery: String, names: List<String>): Boolean =
    names.any { hasTypoMatch(it, query, normalizedQuery) }

internal fun anyWordStartsWith(query: String, names: List<String>): Boolean =
    names.any { name -> name.split(' ').any { it.startsWith(query) } }

internal fun searchEntries(
    context: Context,
    entries: Map<CelestialObjectFactory.Type, List<CelestialObject>>,
    enabledTypes: Map<CelestialObjectFactory.Type, Boolean>,
    currentQuery: String,
    onProgress: (() -> Unit)? = {},
    scoreCache: SearchableTextCache? = null,
): List<CelestialObject> {
    // Only types explicitly mapped to false are excluded, so types missing from enabledTypes still
    // take part; for each repeated name, distinctBy keeps the first object met.
    val candidates = entries
        .asSequence()
        .filter { entry -> enabledTypes[entry.key] != false }
        .flatMap { entry -> entry.value }
        .distinctBy { it.name }
        .toList()

    // Unwraps the ranked results back into objects while keeping their sorted order.
    return rankSearchResults(
        context = context,
        candidates = candidates,
        query = currentQuery,
        onProgress = onProgress,
        scoreCache = scoreCache,
    ).map { it.toSearchMatch().celestialObject }
}

internal fun rankSearchResults(
    context: Context,
    candidates: List<CelestialObject>,
    query: String,
    onProgress: (() -> Unit)?,
    scoreCache: SearchableTextCache?,
): List<SearchRankingResult> {
    val queryVariants = buildSearchKeyVariants(query)
    // A query that yields no key variants returns no results.
    if (queryVariants.isEmpty()) return emptyList()

    return candidates
        .asSequence()
        .distinctBy { it.name }
        .mapIndexed { index, candidate ->
            onProgress?.invoke()
            candidate.rankAgainst(index, context, queryVariants, scoreCache)
        }
        .filter { it.textScore > 0 }
        .sortedWith(searchRankingComparator())
        .toList()
}

/**
 * Ranks a single object; the result is null when its text score is not positive.
 */
internal fun searchMatchFor(context: Context, celestialObject: CelestialObject, query: String): ObjectSearchMatch? =
    rankSearchResults(
        context = context,
        candidates = listOf(celestialObject),
        query = query,
        onProgress = {},
        scoreCache = null,
    ).firstOrNull()?.toSearchMatch()

/** Higher query relevance first, then the remaining keys in ascending order. */
internal fun searchRankingComparator(): Comparator<SearchRankingResult> =
    compareByDescending<SearchRankingResult> { it.rankScore }
        .then(Comparator { left, right -> left.displayName.compareTo(right.displayName, ignoreCase = true) })
        .thenBy { it.displayLength }
        .thenBy { it.bestPosition }
