/*
 * Maps a list index to the type content computes for that item; out-of-range indexes throw.
 */
package com.sollazo.designsystem.component

class ItemTypeLookup(
    private val content: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content(items[index])
    }
}
