/*
 * Does the same lookup: it passes items[index] to transform and returns the result, throwing when
 * the index is outside items.
 */
package com.sollazo.feature.location.presentation

class ItemAtIndexLambda2(
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val items: List<Any?>
) : Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        val location = this.items[index]
        return this.transform.invoke(location)
    }

}
