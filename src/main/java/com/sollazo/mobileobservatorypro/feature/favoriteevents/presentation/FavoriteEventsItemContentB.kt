/*
 * Maps a list index to the result of content for the EventEntity at that index; an out-of-range
 * index throws from the list lookup.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal class FavoriteEventsItemContentB(
    private val content: Function1<EventEntity, Any>,
    private val items: List<EventEntity>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any = content(items[index])
}
