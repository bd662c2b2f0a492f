/*
 * Resolves an index to the item in items, then to its key through keyOf.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda6<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
