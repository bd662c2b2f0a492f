package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/** Per-item type function that applies [keyOf] to the item at the given index. */
internal class FavoriteEventsItemTypeByIndex(
    private val keyOf: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be valid for items; keyOf supplies the type here, not a key.
     */
    override operator fun invoke(index: Int): Any? = keyOf(items[index])
}
