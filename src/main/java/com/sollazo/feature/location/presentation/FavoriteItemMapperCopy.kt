/*
 * Reads the element of items at the given index and returns the result of passing it to
 * itemFunction.
 */
package com.sollazo.feature.location.presentation

class FavoriteItemMapperCopy(
    private val itemFunction: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        val element = this.items[it]
        val variable = this.itemFunction
        return variable.invoke(element)
    }
}
