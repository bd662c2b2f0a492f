/*
 * Maps a list index to a key by applying keyOf to the item at that index.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class IndexedKeyLambda(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
