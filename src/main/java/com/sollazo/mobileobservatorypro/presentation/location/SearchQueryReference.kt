package com.sollazo.mobileobservatorypro.presentation.location

/**
 * Forwards the entered query text to the view model.
 */
internal class SearchQueryReference(
    private val model: LocationPickerViewModel,
) : (String) -> Unit {
    /**
     * Every change is forwarded as typed, including an empty query.
     */
    override fun invoke(query: String) {
        model.updateSearchQuery(query)
    }
}
