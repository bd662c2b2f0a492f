package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/** Per-item key function that applies [keyOf] to the item at the given index. */
internal class FavoriteEventsItemKeyByIndex(
    private val keyOf: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be valid for items; the item passed to keyOf may be null.
     */
    override operator fun invoke(index: Int): Any? = keyOf(items[index])
}
