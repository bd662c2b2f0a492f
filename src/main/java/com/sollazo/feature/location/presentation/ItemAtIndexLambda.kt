/*
 * Maps an index to transform(items[index]); an index outside items throws.
 */
package com.sollazo.feature.location.presentation

class ItemAtIndexLambda(
    @JvmField val transform: Function1<Any?, Any?>,
    @JvmField val items: List<Any?>
) : Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        val it = this.items[index]
        return this.transform.invoke(it)
    }

}
