/*
 * Index-to-key function that reads items at the index and applies keyOf.
 */
package com.sollazo.feature.menu.presentation.components

internal class IndexedKeyLambda7<T>(
    private val keyOf: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
