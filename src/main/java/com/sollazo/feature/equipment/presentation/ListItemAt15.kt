/*
 * Turns a list index into the result of calling content on the item stored at that index.
 */
package com.sollazo.feature.equipment.presentation

class ListItemAt15(
    private val content: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = content(items[index])
}
