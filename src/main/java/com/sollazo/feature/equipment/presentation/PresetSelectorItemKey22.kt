package com.sollazo.feature.equipment.presentation

/** Maps a list index to the value the selector yields for the item at that index. */
class PresetSelectorItemKey22(
    private val keySelector: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException unless index is in 0 until list.size.
        val item = list[index]
        return keySelector(item)
    }
}
