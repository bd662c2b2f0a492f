/*
 * Maps a list position to the result of itemContent applied to the element at that position in
 * items.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterEntriesIndexer(
    private val itemContent: Function1<Any?, Any?>,
    private val items: MutableList<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemContent.invoke(items.get(index))
    }
}
