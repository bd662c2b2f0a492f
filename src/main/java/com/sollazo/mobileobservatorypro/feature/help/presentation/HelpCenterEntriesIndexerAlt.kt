/*
 * Looks up the element of items at the given index and returns whatever itemContent produces for
 * it.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterEntriesIndexerAlt(
    private val itemContent: Function1<Any?, Any?>,
    private val items: MutableList<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemContent.invoke(items.get(index))
    }
}
