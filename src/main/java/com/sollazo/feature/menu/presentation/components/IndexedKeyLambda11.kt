/*
 * Given an index, returns keyOf of the item at that position in items.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda11<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
