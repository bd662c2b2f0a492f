/*
 * Maps a grid index to a key by passing the list element at that index through transform.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

internal class VisibleObjectsBottomSheetItemKey9(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index]
        return transform(element)
    }
}
