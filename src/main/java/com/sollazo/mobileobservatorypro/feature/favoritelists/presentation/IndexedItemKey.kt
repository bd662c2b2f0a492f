/*
 * Turns the per-item keyOf into a function of index by first reading items[index].
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

class IndexedItemKey(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
