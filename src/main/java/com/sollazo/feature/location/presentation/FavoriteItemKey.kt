/*
 * Returns null for any item passed in, whatever its value.
 */
package com.sollazo.feature.location.presentation

object FavoriteItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
