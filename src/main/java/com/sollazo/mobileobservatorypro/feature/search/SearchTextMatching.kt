package com.sollazo.mobileobservatorypro.feature.search

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import java.text.Normalizer
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/*
 * Text normalisation and matching helpers of the object search, written from their callers
 * (SearchableText, SearchRankingResult, SearchResultOrderingKt, SearchRepositoryImpl): search keys
 * are lower case, without accents, with punctuation turned into single spaces.
 */

/** Runs of spaces and punctuation that separate the words of a name ("M 31", "NGC-7000", "1P/Halley"). */
internal val separatorRegex = Regex("[\\s\\p{Punct}]+")

/** A leading number with a letter, followed by more letters: "1phalley" -> "1p" + "halley". */
internal val digitLetterBoundaryRegex = Regex("^(\\d+[a-z])([a-z].*)$")

private val combiningMarks = Regex("\\p{Mn}+")

/** Lower case, accents removed, punctuation and spaces collapsed to single spaces. */
fun String.normalizeForSearch(): String =
    Normalizer.normalize(lowercase(Locale.ROOT), Normalizer.Form.NFD)
        .replace(combiningMarks, "")
        .replace(separatorRegex, " ")
        .trim()

/** The text without any separator: "m 31" and "m-31" both become "m31". */
fun String.stripSeparators(): String = replace(separatorRegex, "")

@JvmName("stripSeparatorsOf")
fun stripSeparators(value: String): String = value.stripSeparators()

/**
 * The normalised forms a search key is compared under: the plain form and, when it differs, the
 * German fold (ä -> ae, ö -> oe, ü -> ue, ß -> ss). Blank input gives no variant.
 */
fun buildSearchKeyVariants(value: String): List<SearchKeyVariant> {
    val plain = value.normalizeForSearch()
    if (plain.isBlank()) return emptyList()
    val folded = value.lowercase(Locale.ROOT)
        .replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss")
        .normalizeForSearch()
    return listOf(SearchKeyVariant(plain, false), SearchKeyVariant(folded, true)).distinctBy { it.value }
}

private val catalogDesignation = Regex("\\b(messier|m|caldwell|c|ngc|ic) ?(\\d+)\\b")
private val catalogPrefixes = mapOf("messier" to "m", "m" to "messier", "caldwell" to "c", "c" to "caldwell")

/**
 * Adds the other spellings of the catalogue designations a field holds: "m 31" also yields "m31"
 * and "messier 31", "caldwell 14" also "c14" and "c 14", "ngc 7000" also "ngc7000" (also when
 * the field lists several names, as "messier 31 ngc 224 andromeda galaxy").
 */
fun List<String>.expandCatalogAliases(): List<String> = flatMap { field ->
    listOf(field) + catalogDesignation.findAll(field).flatMap { match ->
        val (prefix, number) = match.destructured
        val prefixes = listOfNotNull(prefix, catalogPrefixes[prefix])
        prefixes.flatMap { listOf("$it $number", "$it$number") }
    }
}.distinct()

/** The query forms a catalogue is asked for: as typed (trimmed), normalised and without separators. */
fun buildSearchQueryVariants(query: String): List<String> {
    val normalized = query.normalizeForSearch()
    return listOf(query.trim(), normalized, normalized.stripSeparators()).filter { it.isNotBlank() }.distinct()
}

/** Rethrows a cancellation so a cancelled search ends its coroutine instead of being logged. */
fun Throwable.rethrowIfCancellation() {
    if (this is CancellationException) throw this
}

// Field tests of SearchableText.rankMatch: fields are normalised; `compact` is the query without
// separators, `name` the normalised query with its spaces.

internal fun anyEqualsQuery(compact: String, fields: List<String>): Boolean =
    fields.any { it.stripSeparators() == compact }

internal fun anyMatchesQuery(compact: String, fields: List<String>): Boolean =
    fields.any { it.stripSeparators().startsWith(compact) }

internal fun anyStartsWithName(name: String, fields: List<String>): Boolean =
    fields.any { field -> field.startsWith(name) || field.split(' ').any { it.startsWith(name) } }

/** Every token equals (or, with [requireStartsWith], begins) a word of some field. */
internal fun matchesAllTokens(fields: List<String>, queryTokens: List<String>, requireStartsWith: Boolean): Boolean =
    queryTokens.isNotEmpty() && queryTokens.all { token ->
        fields.any { field ->
            field.split(' ').any { word -> if (requireStartsWith) word.startsWith(token) else word == token }
        }
    }

internal fun matchesAnyName(name: String, compact: String, fields: List<String>): Boolean =
    fields.any { it.contains(name) || it.stripSeparators().contains(compact) }

/** A word of some field within typing distance of the query (see hasTypoMatch). */
internal fun anyTokenContains(name: String, compact: String, fields: List<String>): Boolean =
    fields.any { hasTypoMatch(it, name, compact) }

/** Where the query first occurs in this field, or [tokenIndex] when it does not occur. */
internal fun String.positionOf(normalizedQuery: String, compactQuery: String, tokenIndex: Int): Int {
    val index = indexOf(normalizedQuery)
    if (index >= 0) return index
    val compactIndex = stripSeparators().indexOf(compactQuery)
    return if (compactIndex >= 0) compactIndex else tokenIndex
}

internal fun String.bestTokenDistance(normalizedQuery: String, compactQuery: String): Int? =
    bestTokenDistance(this, normalizedQuery, compactQuery)

/** Ranks this object against the query's key variants and keeps the best-scoring variant. */
internal fun CelestialObject.rankAgainst(
    index: Int,
    context: Context,
    queryVariants: List<SearchKeyVariant>,
    cache: SearchableTextCache?,
): SearchRankingResult {
    val text = cache?.get(context, this) ?: SearchableText.fromCelestialObject(context, this)
    return queryVariants.map { variant ->
        SearchRankingResult(
            celestialObject = this,
            searchableText = text,
            normalizedQuery = variant.value,
            compactQuery = variant.value.stripSeparators(),
            queryTokens = variant.value.split(' ').filter { it.isNotBlank() },
        )
    }.maxBy { it.rankScore }
}

/** The candidates that match the query, best match first. */
fun searchLocalObjects(
    context: Context,
    candidates: List<CelestialObject>,
    query: String,
    onProgress: (() -> Unit)? = null,
    cache: SearchableTextCache? = null,
): List<CelestialObject> =
    rankSearchResults(context, candidates, query, onProgress, cache).map { it.celestialObject }
