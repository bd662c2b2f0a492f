/*
 * Orders strings by their default-locale lowercase forms, so two strings differing only in case
 * compare as equal.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import java.util.Locale

class CaseInsensitiveComparator : Comparator<String> {
    override fun compare(
        a: String,
        b: String,
    ): Int = compareValues(a.lowercase(Locale.getDefault()), b.lowercase(Locale.getDefault()))
}
