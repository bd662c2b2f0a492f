/*
 * Turns one comma-separated text line into a placement row, returning null for blank lines, lines
 * starting with #, a wrong field count, or any field that fails number parsing.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

fun String.parsePlacementRow(): DeepSkyPlacementRow? {
    val trimmed = this.trim()
    if (trimmed.isEmpty() || trimmed.startsWith("#")) return null
    val parts = trimmed.split(",").map { it.trim() }
    // Exactly ten fields are needed, e.g. "M31,800,600,0,0,10.7,41.3,0,0,0.8"; a comma inside the
    // name makes eleven and rejects the line.
    if (parts.size != 10) return null
    // Any NumberFormatException from toInt or toFloat becomes null here rather than propagating.
    return runCatching {
        DeepSkyPlacementRow(
            displayName = parts[0],
            imageWidth = parts[1].toInt(),
            imageHeight = parts[2].toInt(),
            reserved0 = parts[3].toFloat(),
            reserved1 = parts[4].toFloat(),
            targetRa = parts[5].toFloat(),
            targetDec = parts[6].toFloat(),
            transform = parts[7].toFloat(),
            mirror = parts[8].toFloat(),
            overlayAlpha = parts[9].toFloat(),
        )
    }.getOrNull()
}
