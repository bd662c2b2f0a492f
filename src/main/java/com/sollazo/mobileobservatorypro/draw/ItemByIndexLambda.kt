package com.sollazo.mobileobservatorypro.draw

/**
 * Looks up the item at an index in [list] and applies [content] to it.
 */
class ItemByIndexLambda(
    private val content: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    /**
     * index must be in 0 until list.size, or list[index] throws.
     */
    override fun invoke(index: Int) = content(list[index])
}
