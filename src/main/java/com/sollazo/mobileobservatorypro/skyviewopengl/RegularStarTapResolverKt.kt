/*
 * Turns a tapped object id into a CelestialObject. The normal loader is tried first. If it finds
 * nothing, the id's RegularStarTapFallback record is used to build a StarObject, and a cached
 * StarObject, if one is found, supplies the name and spectral data. The result is null only when
 * the loader and the fallback map both have nothing for the id.
 */
@file:JvmName("RegularStarTapResolverKt")

package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.data.local.formatCatalogName
import com.sollazo.mobileobservatorypro.data.local.formatJ2000Coordinates
import kotlin.math.roundToInt

/**
 * Matches any angle-bracket tag, so that markup in cached names and labels is replaced by a space
 * before a display name is chosen.
 */
private val htmlTagRegex = Regex("<[^>]+>")

internal fun resolveCelestialObject(
    objectId: String,
    regularStarFallbackById: Map<String, RegularStarTapFallback>,
    loadCelestialObjectById: (String) -> CelestialObject?,
    loadCachedStarObjectForRegularFallback: (RegularStarTapFallback) -> StarObject?
): CelestialObject? {
    loadCelestialObjectById(objectId)?.let { return it }

    // An id with no fallback entry resolves to null.
    val fallback = regularStarFallbackById[objectId] ?: return null
    val cached = loadCachedStarObjectForRegularFallback(fallback)
    // Candidates are the cached star name, then the cached label. Each has tags stripped and
    // whitespace collapsed, for example "<b>Vega</b> " becomes "Vega". The first candidate that is
    // non-empty and does not start with "Star " wins. Otherwise the formatted J2000 coordinates
    // are used, and the catalog name only if that formatter returns null.
    val displayName = listOfNotNull(cached?.star?.name, cached?.getLabel(null))
        .map { it.replace(htmlTagRegex, " ").replace(Regex("\\s+"), " ").trim() }
        .firstOrNull { it.isNotEmpty() && !it.startsWith("Star ") }
        ?: formatJ2000Coordinates(fallback.raJ2000, fallback.decJ2000)
        ?: formatCatalogName(fallback.catalogId)

    // The first letter of the cached spectral class maps O..M to 0..6, and any other letter maps
    // to 2. Without a cached class, catalogColorCode is rounded if finite and kept if it falls in
    // 0..6 (4.6 gives 5, 7.2 is rejected). Every other case gives 2.
    val spectralIndex = cached?.spectralClass
        ?.let { spectralClass ->
            when (spectralClass.trim().firstOrNull()?.uppercaseChar()) {
                'O' -> 0.toByte()
                'B' -> 1.toByte()
                'A' -> 2.toByte()
                'F' -> 3.toByte()
                'G' -> 4.toByte()
                'K' -> 5.toByte()
                'M' -> 6.toByte()
                else -> 2.toByte()
            }
        }
        ?: fallback.catalogColorCode
            .takeIf { it.isFinite() }
            ?.roundToInt()
            ?.takeIf { it in 0..6 }
            ?.toByte()
        ?: 2.toByte()

    val star = Star(
        "",
        fallback.catalogId,
        fallback.raJ2000,
        fallback.decJ2000,
        fallback.properMotionRaPerYear,
        fallback.properMotionDecPerYear,
        0f,
        0f,
        fallback.magnitude,
        spectralIndex,
        displayName,
        false,
        false,
        ""
    )
    val resolved = StarObject(star)
    resolved.properName = displayName
    // Catalog cross-ids and spectral fields are copied only from a cached object. Without one,
    // only a catalog name built from the catalog id is set.
    if (cached != null) {
        resolved.hdNumber = cached.hdNumber
        resolved.hipNumber = cached.hipNumber
        resolved.hrNumber = cached.hrNumber
        resolved.spectralClass = cached.spectralClass
        resolved.colorIndex = cached.colorIndex
        resolved.spectralIndex = cached.spectralIndex
    } else {
        resolved.catalogName = formatCatalogName(fallback.catalogId)
    }
    return resolved
}
