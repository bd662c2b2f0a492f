package com.sollazo.mobileobservatorypro.draw

/**
 * Looks up the item at an index in [list] and applies [content] to it.
 */
class ItemTypeLambda(
    private val content: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    /**
     * Same lookup as ItemByIndexLambda. index must be within list bounds.
     */
    override fun invoke(index: Int) = content(list[index])
}
