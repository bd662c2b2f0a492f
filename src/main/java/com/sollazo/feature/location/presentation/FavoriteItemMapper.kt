/*
 * Turns an index into itemFunction applied to the element of items at that index; an out-of-range
 * index throws.
 */
package com.sollazo.feature.location.presentation

class FavoriteItemMapper(
    private val itemFunction: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        val element = this.items[it]
        val variable = this.itemFunction
        return variable.invoke(element)
    }
}
