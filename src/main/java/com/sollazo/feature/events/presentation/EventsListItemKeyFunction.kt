/*
 * Looks up a key by index: it reads items[index] and returns keyOf for it; an index out of range
 * throws.
 */
package com.sollazo.feature.events.presentation

class EventsListItemKeyFunction(
    private val keyOf: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyOf(item)
    }
}
