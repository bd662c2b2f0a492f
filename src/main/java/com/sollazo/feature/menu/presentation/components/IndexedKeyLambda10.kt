/*
 * Turns a list index into a key by applying keyOf to the item stored there.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda10<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
