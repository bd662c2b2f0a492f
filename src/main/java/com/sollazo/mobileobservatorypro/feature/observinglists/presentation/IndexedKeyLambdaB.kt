/*
 * Turns an index into a key: it fetches the item at that index, then passes it to keyOf.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private class IndexedKeyLambdaB(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyOf(item)
    }
}
