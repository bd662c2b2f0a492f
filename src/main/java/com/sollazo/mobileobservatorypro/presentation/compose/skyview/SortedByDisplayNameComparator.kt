/*
 * Orders placement rows by display name in natural String order, which is case-sensitive.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

class SortedByDisplayNameComparator : Comparator<DeepSkyPlacementRow> {
    override fun compare(
        o1: DeepSkyPlacementRow,
        o2: DeepSkyPlacementRow,
    ) = compareValues(
        o1.displayName,
        o2.displayName,
    )
}
