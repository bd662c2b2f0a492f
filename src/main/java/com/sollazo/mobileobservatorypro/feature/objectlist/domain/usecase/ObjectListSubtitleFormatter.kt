/*
 * Holds a shared regex for subtitle formatting.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import kotlin.text.Regex

internal object ObjectListSubtitleFormatter {
    /**
     * Matches runs of non-letter, non-digit Unicode characters.
     */
    val nonAlphanumericPattern = Regex("[^\\p{L}\\p{N}]+")
}
