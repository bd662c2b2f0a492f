/*
 * Ranks sky-view help entries against a free-text query. A blank normalized query returns the
 * settings definitions unchanged. Otherwise each entry scores bonuses for the whole query, then a
 * per-token score from exact, prefix, substring or bounded-edit-distance matches against its
 * terms. An entry is dropped as soon as one token matches nothing. Kind and boost bonuses are
 * added, and results are sorted by score, then kind code, then title.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class HelpSearchSupplier(
    private val repository: HelpCenterRepository,
    private val query: String
) {
    operator fun invoke(): List<HelpEntry> {
        val normalizedQuery = HelpCenterRepository.normalizeKeyword(query)
        if (normalizedQuery.isBlank()) return repository.settingsDefinitions

        // distinct stops a repeated word from scoring twice; for example, "mars mars" gives one
        // token.
        val queryTokens = normalizedQuery.split(' ')
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()

        return repository.skyViewDefinitions
            .mapNotNull { skyViewEntry ->
                val normalizedEntryTitle = skyViewEntry.normalizedTitle
                val entry = skyViewEntry.entry
                val normalizedEntryKeywords = skyViewEntry.normalizedKeywords
                val normalizedSearchText = skyViewEntry.normalizedSearchText

                var score = 0
                // These bonuses stack: an exact title match also contains the query, so it earns
                // at least 1000 + 420.
                if (normalizedEntryTitle == normalizedQuery) score += 1000
                if (normalizedEntryKeywords.contains(normalizedQuery)) score += 600
                if (normalizedEntryTitle.contains(normalizedQuery)) score += 420
                if (normalizedSearchText.contains(normalizedQuery)) score += 180

                // Every token has to match somewhere, otherwise the entry is dropped
                for (token in queryTokens) {
                    val titleMatch = normalizedEntryTitle.contains(token)
                    val keywordsMatch = normalizedEntryKeywords.contains(token)
                    val searchTextMatch = normalizedSearchText.contains(token)

                    // Best score of this token against any single term
                    var termScore = 0
                    // The best match over all terms counts; an exact term match scores 150 and
                    // ends the loop early.
                    for (keyword in skyViewEntry.normalizedTerms) {
                        if (keyword == token) {
                            termScore = 150
                            break
                        }
                        // Example: token "saturns" (7) and term "saturn" (6) give a ratio of 6/7 ≈
                        // 0.86, which is at least 0.75, so the prefix branch scores 110.
                        val lengthRatio =
                            min(token.length, keyword.length).toFloat() / max(token.length, keyword.length)
                        val keywordScore = when {
                            keyword.startsWith(token) -> if (token.length >= 3) 110 else 0
                            token.startsWith(keyword) ->
                                if (keyword.length >= 4 && lengthRatio >= 0.75f) 110 else 0
                            keyword.contains(token) -> if (token.length >= 4) 90 else 0
                            token.contains(keyword) -> if (keyword.length >= 5) 90 else 0
                            token.length < 4 -> 0
                            else -> {
                                // The allowed edit distance grows with token length: 1 edit for
                                // 5–7 characters and 2 for 8 or more. For example, "satutn"
                                // against "saturn" is one substitution, which scores 72.
                                val fuzzyDistance = when {
                                    token.length >= 8 -> 2
                                    token.length >= 5 -> 1
                                    else -> 0
                                }
                                if (fuzzyDistance == 0) {
                                    0
                                } else {
                                    when (boundedLevenshteinDistance(token, keyword, fuzzyDistance)) {
                                        0 -> 150
                                        1 -> 72
                                        2 -> 48
                                        else -> 0
                                    }
                                }
                            }
                        }
                        if (keywordScore > termScore) termScore = keywordScore
                    }
                    // Every token must be matched somewhere, or the whole entry is discarded.
                    if (!titleMatch && !keywordsMatch && !searchTextMatch && termScore <= 0) {
                        return@mapNotNull null
                    }
                    if (keywordsMatch) score += 120
                    if (titleMatch) score += 90
                    if (searchTextMatch) score += 40
                    score += termScore
                }

                score += when (entry.kind) {
                    HelpEntryKind.OBJECT -> 20
                    HelpEntryKind.FEATURE -> 10
                    HelpEntryKind.SETTING -> 0
                }
                score += skyViewEntry.searchBoost

                // Each surviving token adds a positive amount, so only a negative searchBoost can
                // bring the score to zero or below.
                if (score <= 0) {
                    null
                } else {
                    entry to score
                }
            }
            .sortedWith(compareByDescending<Pair<HelpEntry, Int>> { it.second }
                .thenBy { repository.kindCode(it.first.kind) }
                .thenBy { it.first.title })
            .map { it.first }
    }

    // Edit distance between source and target, or null as soon as it exceeds maxDistance
    private fun boundedLevenshteinDistance(source: String, target: String, maxDistance: Int): Int? {
        // The length difference is a lower bound on the distance, so no table is built when it
        // already exceeds the limit.
        if (abs(source.length - target.length) > maxDistance) return null
        var previous = IntArray(target.length + 1) { it }
        var current = IntArray(target.length + 1)
        for (i in source.indices) {
            val sourceChar = source[i]
            current[0] = i + 1
            // Values never decrease from one row to the next, so once a whole row exceeds the
            // limit the final distance must too.
            var rowMinimum = i + 1
            for (j in target.indices) {
                val cost = if (sourceChar == target[j]) 0 else 1
                current[j + 1] = min(current[j] + 1, min(previous[j + 1] + 1, previous[j] + cost))
                rowMinimum = min(rowMinimum, current[j + 1])
            }
            if (rowMinimum > maxDistance) return null
            // The two rows are swapped instead of reallocated, so memory stays at two arrays of
            // target length plus one.
            val swap = previous
            previous = current
            current = swap
        }
        // After the last swap, previous holds the final row; an empty source leaves the distance
        // at target.length.
        val distance = previous[target.length]
        return if (distance <= maxDistance) distance else null
    }
}
