/*
 * Orders pairs by their Int first element, ascending, and ignores the second element entirely.
 */
package com.sollazo.mobileobservatorypro.data.local

import kotlin.Pair

internal class MinorPlanetDatabaseManagerGetBrightListMinorPlanetsSortedBy1 : Comparator<Pair<Int, *>> {
    override fun compare(a: Pair<Int, *>, b: Pair<Int, *>): Int {
        val aVal = a.first
        val bVal = b.first

        return compareValues(aVal, bVal)
    }
}
