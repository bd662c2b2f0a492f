/*
 * Builds a lazy-list key from both the index and the location at that index, using the supplied
 * function.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation

private class PlanLocationItemKey(
    private val key: (Int, UserLocation) -> Any,
    private val items: List<UserLocation>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
