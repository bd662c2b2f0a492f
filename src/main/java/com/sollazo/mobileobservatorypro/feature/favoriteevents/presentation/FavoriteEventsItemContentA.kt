package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/**
 * Resolves a list index to the result of [content] for the item at that index.
 */
internal class FavoriteEventsItemContentA(
    private val content: Function1<DayGroupHeader, Any>,
    private val items: List<DayGroupHeader>
) : Function1<Int, Any?> {
    /**
     * The index must be within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = content(items[index])
}
