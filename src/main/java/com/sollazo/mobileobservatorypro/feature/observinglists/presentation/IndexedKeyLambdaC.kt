/*
 * Looks up the item at an index and returns keyOf of it. An index outside items throws.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class IndexedKeyLambdaC(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val selectedItem = items[index]
        return keyOf(selectedItem)
    }
}
