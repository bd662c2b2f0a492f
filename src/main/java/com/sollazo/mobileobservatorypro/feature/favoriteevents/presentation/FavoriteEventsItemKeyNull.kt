/*
 * Returns null for every index, whatever index is passed.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal object FavoriteEventsItemKeyNull : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
