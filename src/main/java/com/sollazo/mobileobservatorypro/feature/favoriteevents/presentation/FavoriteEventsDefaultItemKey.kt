package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/** Item function that returns null for every item. */
internal object FavoriteEventsDefaultItemKey : (Any?) -> Any? {
    /**
     * Every item gets a null key, whatever the item is.
     */
    override operator fun invoke(item: Any?): Any? = null
}
