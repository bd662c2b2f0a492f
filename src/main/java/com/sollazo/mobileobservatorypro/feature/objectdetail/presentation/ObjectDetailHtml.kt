@file:JvmName("ObjectDetailViewModelKt")

package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import java.util.HashSet
import kotlin.text.Regex

/**
 * A '<' with no closing '>' is not matched and stays in the text.
 */
private val HTML_TAG_PATTERN = Regex("<[^>]+>")
private val WHITESPACE_PATTERN = Regex("\\s+")

/**
 * Tags are removed before entities are decoded, so "&lt;b&gt;x" becomes "<b>x" and is not
 * stripped.
 */
fun stripHtml(html: String): String {
    val withoutTags = html.replace(HTML_TAG_PATTERN, "")
    // Decode common HTML entities
    val decoded = withoutTags
        .replace("&nbsp;", " ")
        .replace("&amp;", "&")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")

    // Collapse all whitespace
    return decoded.replace(WHITESPACE_PATTERN, " ").trim()
}
/**
 * This splits on commas and semicolons outside tags. Segments keep their raw HTML. Segments that
 * are empty, or equal to the cleaned short description, are dropped.
 */
fun splitHtmlSegments(description: String, shortDescription: String): List<String> {
    val shortClean = stripHtml(shortDescription)
    val segments: MutableList<String> = mutableListOf()
    val buf = StringBuilder()
    var inTag = false
    fun flush() {
        val trimmed = buf.toString().trim()
        val seg = stripHtml(trimmed)
        if (trimmed.isNotEmpty() && seg.isNotEmpty() && seg != shortClean) {
            segments.add(trimmed)
        }
        buf.setLength(0)
    }
    fun isEntityStart(b: StringBuilder): Boolean {
        // Only the first '&' in the buffer is checked. "A &amp" gives true, so the following ';'
        // is kept rather than splitting.
        val idx = b.indexOf('&')
        if (idx == -1 || idx == b.length - 1) return false
        val rest = b.substring(idx + 1)
        return rest.length <= 32 && rest.all { it.isLetterOrDigit() || it == '#' }
    }

    var i = 0
    while (i < description.length) {
        val c = description[i]
        when {
            c == '<' -> { inTag = true; buf.append(c) }
            c == '>' -> { inTag = false; buf.append(c) }
            c == ',' && !inTag -> flush()
            c == ';' && !inTag && !isEntityStart(buf) -> flush()
            else -> buf.append(c)
        }
        i++
    }
    flush()
    // Dedupe identical segments (after cleaning)
    val seen = HashSet<String>()
    val result = mutableListOf<String>()
    for (seg in segments) {
        val key = stripHtml(seg)
        // When cleaned text repeats, the first occurrence wins and order is preserved.
        if (seen.add(key)) result.add(seg)
    }
    return result
}
