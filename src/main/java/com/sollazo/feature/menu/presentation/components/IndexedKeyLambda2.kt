/*
 * Looks up items at the given index and returns whatever keyOf yields for it.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda2<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
