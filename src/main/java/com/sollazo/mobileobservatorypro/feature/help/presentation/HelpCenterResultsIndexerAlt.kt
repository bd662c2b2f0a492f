/*
 * Applies itemContent to the element of items at the given index, and an index outside the list
 * throws IndexOutOfBoundsException.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterResultsIndexerAlt(
    private val itemContent: Function1<Any?, Any?>,
    private val items: MutableList<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemContent.invoke(items.get(index))
    }
}
