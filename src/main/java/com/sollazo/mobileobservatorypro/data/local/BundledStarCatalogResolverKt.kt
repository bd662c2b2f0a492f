/*
 * Builds StarObject instances from bundled catalog rows. Position, proper motion and magnitude
 * always come from the row. The display name, spectral class and extra catalog fields come from
 * metadata when it is present. Without metadata, the name falls back to a J2000 coordinate name
 * and the class to the row's code. Spectral classes are stored as indexes into O, B, A, F, G, K,
 * M, and unknown values become index 2, A.
 */
@file:JvmName("BundledStarCatalogResolverKt")

package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt

/** Number of floats per star record in the bundled catalog. */
internal const val STAR_RECORD_SIZE = 8

private const val TAU = 2 * PI

internal fun buildBundledStar(
    row: BundledStarCatalogRow,
    metadata: StarObject?,
): StarObject {
    // Uses the coordinate name unless RA or Dec is non-finite; then it uses "Catalog <id>".
    val fallbackName = formatJ2000Coordinates(row.raJ2000, row.decJ2000) ?: formatCatalogName(row.catalogId)
    // Picks the first of proper name and label that is still non-blank after tags are stripped and
    // whitespace collapsed, and that does not start with "Star ". For example, "<b>Vega</b>"
    // becomes "Vega".
    val displayName = listOf(metadata?.properName, metadata?.getLabel(null))
        .mapNotNull { value ->
            value
                ?.replace(HTML_TAG_REGEX, " ")
                ?.replace(Regex("\\s+"), " ")
                ?.trim()
                ?.takeIf { it.isNotBlank() && !it.startsWith("Star ") }
        }
        .firstOrNull() ?: fallbackName
    // Maps the first letter of the metadata class, uppercased, to its index, so "k5III" gives 'K'
    // and 5. A letter outside the list gives -1, which becomes 2. A missing or blank class uses
    // the row's code.
    val resolvedSpec = metadata?.spectralClass
        ?.takeIf { it.isNotBlank() }
        ?.trim()
        ?.firstOrNull()
        ?.uppercaseChar()
        ?.toString()
        ?.let(SPECTRAL_CLASSES::indexOf)
        ?.let { if (it in SPECTRAL_CLASSES.indices) it else 2 }
        ?.toByte()
        ?: row.specTypeCode

    return StarObject(
        Star(
            "", row.catalogId, row.raJ2000, row.decJ2000,
            row.properMotionRaPerYear, row.properMotionDecPerYear, 0f, 0f,
            row.magnitude, resolvedSpec, displayName,
            (metadata?.star?.isBinary ?: false), metadata?.star?.isVariable ?: false, "",
        ),
    ).apply {
        properName = displayName
        // Keeps the full metadata class string when present; otherwise uses the single letter for
        // resolvedSpec.
        spectralClass = metadata?.spectralClass?.takeIf { it.isNotBlank() }
            ?: SPECTRAL_CLASSES[resolvedSpec.toInt().takeIf { it in SPECTRAL_CLASSES.indices } ?: 2]
        if (metadata != null) {
            parallax = metadata.parallax
            spectralIndex = metadata.spectralIndex
            bayerName = metadata.bayerName
            hipNumber = metadata.hipNumber
            hrNumber = metadata.hrNumber
            hdNumber = metadata.hdNumber
            colorIndex = metadata.colorIndex
            glieseName = metadata.glieseName ?: ""
            minVariableMagnitude = metadata.minVariableMagnitude
            maxVariableMagnitude = metadata.maxVariableMagnitude
            semiMajorAxis = metadata.semiMajorAxis
            radialVelocity = metadata.radialVelocity
            alternateName = metadata.alternateName ?: ""
        } else {
            // Without metadata, only the catalog name is added to the base fields.
            catalogName = formatCatalogName(row.catalogId)
        }
    }
}

/**
 * Decodes a stored spectral class index; non-finite or out-of-range values map to "A".
 */
internal fun Float.decodeSpectralCode(): Byte {
    if (!isFinite()) return 2
    // Rounds to the nearest index, so 4.6 gives 5, K, while 7.0 is out of range and gives 2.
    val code = roundToInt()
    return (if (code in SPECTRAL_CLASSES.indices) code else 2).toByte()
}

private fun formatCatalogName(id: Int): String = "Catalog $id"

private fun formatJ2000Coordinates(raRadians: Float, decRadians: Float): String? {
    if (!raRadians.isFinite() || !decRadians.isFinite()) return null
    // Holds radians, not seconds: RA normalized into [0, 2π), so negative input wraps too.
    val directRaSeconds = ((raRadians % TAU) + TAU) % TAU
    // Converts to tenths of a second of time: × 12/π gives hours, × 36000 gives tenths. For
    // example, π/2 gives 6 h and 216000.
    val roundedRaSeconds = (directRaSeconds * 12.0 / PI * 36000.0).roundToInt()
    // Modulo 24 folds a value that rounds up to 24 h back to 0.
    val ra24h = roundedRaSeconds / 36000 % 24
    val ra60m = roundedRaSeconds / 600 % 60
    // Remainder below one minute, from 0.0 to 59.9 seconds.
    val ra10s = roundedRaSeconds % 600 / 10.0

    val decDegrees = Math.toDegrees(decRadians.toDouble()).coerceIn(-90.0, 90.0)
    // Whole arcseconds, capped at exactly 90° to absorb rounding.
    val roundedDecSeconds = (abs(decDegrees) * 3600.0).roundToInt().coerceAtMost(90 * 3600)
    val sign = if (decDegrees < 0.0) "-" else "+"
    val decDegreesInt = roundedDecSeconds / 3600
    val decMinutesInt = roundedDecSeconds / 60 % 60
    val decSecondsInt = roundedDecSeconds % 60

    // For example, RA 6 h and Dec +38°47'01" give "J060000.0+384701".
    return String.format(
        Locale.US,
        "J%02d%02d%04.1f%s%02d%02d%02d",
        ra24h,
        ra60m,
        ra10s,
        sign,
        decDegreesInt,
        decMinutesInt,
        decSecondsInt,
    )
}

private val HTML_TAG_REGEX = Regex("<[^>]+>")
/**
 * Array order defines the stored spectral code.
 */
private val SPECTRAL_CLASSES = arrayOf("O", "B", "A", "F", "G", "K", "M")
