/*
 * Fetches the element of items at the index, passes it through itemContent and returns the result.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

private class HelpCenterResultsIndexer(
    private val itemContent: Function1<Any?, Any?>,
    private val items: MutableList<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return itemContent.invoke(items.get(index))
    }
}
