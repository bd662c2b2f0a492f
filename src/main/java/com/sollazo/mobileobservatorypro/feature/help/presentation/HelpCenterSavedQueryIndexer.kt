/*
 * Returns itemContent applied to the saved query string at the given index of items, and that
 * string may be null.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterSavedQueryIndexer(
    private val itemContent: Function1<String?, Any?>,
    private val items: MutableList<String?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemContent.invoke(items.get(index))
    }
}
