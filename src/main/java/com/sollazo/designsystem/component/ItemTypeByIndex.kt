package com.sollazo.designsystem.component

/** Lazy-list content type of the item at an index, taken from [contentTypeOf]. */
internal class ItemTypeByIndex(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException; nothing here checks the bounds.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
