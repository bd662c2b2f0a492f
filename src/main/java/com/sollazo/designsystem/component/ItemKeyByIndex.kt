package com.sollazo.designsystem.component

/** Lazy-list key of the item at an index, taken from [keyOf]. */
internal class ItemKeyByIndex(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException; nothing here checks the bounds.
     */
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
