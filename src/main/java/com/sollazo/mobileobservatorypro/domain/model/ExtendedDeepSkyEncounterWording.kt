/*
 * Rewrites event text so a sentence about an inner object and an extended deep-sky object gets the
 * wording built for a centre offset. reword tries each offset text in turn.
 * rewriteMismatchedOffsetSentence splits the text with sentenceRanges and swaps the first sentence
 * naming both objects and that offset for replacementForOffset's result. If no offset finds such a
 * sentence, the first offset's replacement is appended instead.
 */
package com.sollazo.mobileobservatorypro.domain.model

import kotlin.math.abs

private data class ExtendedDeepSkyEncounterWording(
    val angularDistanceLabel: String,
    val innerObjectName: String,
    val extendedObjectName: String,
    val centerOffsetTexts: List<String>,
    val replacementForOffset: (String) -> String,
) {
    fun reword(text: String): String {
        if (text.isBlank() || centerOffsetTexts.isEmpty()) return text
        for (offsetText in centerOffsetTexts) {
            val rewritten = rewriteMismatchedOffsetSentence(
                text = text,
                oldOffsetText = offsetText,
                replacement = replacementForOffset(offsetText),
            )
            // Stops at the first offset that changed the text, so later offsets never act on
            // rewritten text.
            if (rewritten != text) return rewritten
        }
        // Fallback when no sentence matched: the filter drops a blank replacement so no stray
        // space is joined on.
        val replacement = replacementForOffset(centerOffsetTexts.first())
        if (text.contains(replacement)) return text
        return listOf(text, replacement).filter { it.isNotBlank() }.joinToString(" ")
    }

    // Replaces the first sentence naming both objects and the old offset (literally or as a value within 0.15).
    private fun rewriteMismatchedOffsetSentence(text: String, oldOffsetText: String, replacement: String): String {
        // Blank inputs, or a replacement already present, leave the text untouched, so repeated
        // calls change nothing.
        if (text.isBlank() || innerObjectName.isBlank() || extendedObjectName.isBlank() ||
            oldOffsetText.isBlank() || replacement.isBlank() || text.contains(replacement)
        ) return text
        val range = sentenceRanges(text).firstOrNull { sentenceRange ->
            val sentence = text.substring(sentenceRange)
            if (!termRegex(innerObjectName).containsMatchIn(sentence) ||
                !termRegex(extendedObjectName).containsMatchIn(sentence)
            ) return@firstOrNull false
            if (termRegex(oldOffsetText).containsMatchIn(sentence)) return@firstOrNull true
            val offsetValue = parseNumber(oldOffsetText) ?: return@firstOrNull false
            // Catches reworded numbers: if parseNumber reads "2.3" as 2.3, a sentence with 2.4
            // matches (0.1 ≤ 0.15) but one with 2.5 does not.
            numberRegex.findAll(sentence).any { match ->
                val value = parseNumber(match.value)
                value != null && abs(value - offsetValue) <= 0.15
            }
        } ?: return text
        // The whole sentence, end mark included, is replaced; cleanup removes spaces left before
        // punctuation and collapses whitespace runs.
        val replaced = text.replaceRange(range, replacement).toString()
            .replace(Regex("\\s+([.!?,])"), "$1")
        return Regex("\\s{2,}").replace(replaced, " ").trim()
    }

    /**
     * Returns inclusive ranges, e.g. "At 2.5 deg. Nice" gives 0..10 and 12..15.
     */
    private fun sentenceRanges(text: String): List<IntRange> {
        if (text.isEmpty()) return emptyList()
        val ranges = ArrayList<IntRange>()
        var start = 0
        var i = 0
        while (i < text.length) {
            val ch = text.getOrNull(i)
            // A '.' between two digits is a decimal point, not a sentence end.
            if (ch != null && (ch == '.' || ch == '!' || ch == '?') &&
                !(ch == '.' && text.getOrNull(i - 1)?.isDigit() == true && text.getOrNull(i + 1)?.isDigit() == true)
            ) {
                ranges.add(start..i)
                start = i + 1
                // Skipping whitespace makes the next range start at its first visible character.
                while (start < text.length && text[start].isWhitespace()) start++
                i = start
                continue
            }
            i++
        }
        // Trailing text with no end mark still counts as a final sentence.
        if (start < text.length) ranges.add(start..text.length - 1)
        return ranges
    }
}
