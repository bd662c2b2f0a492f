/*
 * Maps each index to a key through keyOf; an out-of-range index throws on lookup.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda3<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
