/*
 * Turns the per-item typeOf into a function of index by first reading items[index].
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

class IndexedItemType(
    private val typeOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return typeOf(item)
    }
}
