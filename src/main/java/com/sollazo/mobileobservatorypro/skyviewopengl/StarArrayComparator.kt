/*
 * Orders Pairs by their second component in ascending order via compareValues, which ranks null
 * first; non-Pair arguments throw ClassCastException.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

// Custom comparator
class StarArrayComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val value1 = (o1 as Pair<*, *>).second as Comparable<*>?
        val value2 = (o2 as Pair<*, *>).second as Comparable<*>?
        return compareValues(value1, value2) // Ascending order
    }
}
