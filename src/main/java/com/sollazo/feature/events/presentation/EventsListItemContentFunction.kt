/*
 * Turns a per-item function into an index lookup: it reads items[index], then applies contentOf to
 * it.
 */
package com.sollazo.feature.events.presentation

class EventsListItemContentFunction(
    private val contentOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentOf(item)
    }
}
