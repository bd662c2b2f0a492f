/*
 * Routes Messier filter text into the search form; the copy replaces only messier and keeps every
 * other field.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class MessierFilterFunction(
    private val viewModel: SearchViewModelImpl
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateForm { copy(messier = value) }
    }
}
