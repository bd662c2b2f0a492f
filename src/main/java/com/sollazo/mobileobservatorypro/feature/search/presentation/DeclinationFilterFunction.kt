/*
 * Routes declination text into the search form; the copy replaces only declination and keeps every
 * other field unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class DeclinationFilterFunction(
    private val viewModel: SearchViewModelImpl
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateForm { copy(declination = value) }
    }
}
