package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation

private class PlanLocationItemType(
    private val items: List<UserLocation>,
) : (Int) -> Any? {
    // Locations carry no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        // Returning null gives every location row the same content type.
        return null
    }
}
