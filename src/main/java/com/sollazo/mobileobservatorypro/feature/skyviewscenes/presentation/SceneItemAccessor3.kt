/*
 * Returns block applied to the item at an index; out-of-range indexes throw.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

class SceneItemAccessor3(val block: (Any?) -> Any?, val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return block(item)
    }
}
