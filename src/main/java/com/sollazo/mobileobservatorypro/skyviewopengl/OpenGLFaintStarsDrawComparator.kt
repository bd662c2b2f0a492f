/*
 * Orders Pair elements by their Float second component, ascending.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class OpenGLFaintStarsDrawComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T) = compareValues((a as Pair<Any?, Float>).second, (b as Pair<Any?, Float>).second)

}
