/*
 * Sorts integer indices by the float values they point to in the array.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class ArrayIndexComparator (array: FloatArray) : Comparator<Int> {
    /**
     * Holds the same array that was passed in, not a copy, so later writes to it change the
     * ordering.
     */
    val values: FloatArray = array

    override fun compare(
        a: Int,
        b: Int
    ): Int = values[a].compareTo(values[b])
}
