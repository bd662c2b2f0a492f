/*
 * Callable that hands the chosen moonlight preference straight to the view model's
 * setMoonlightPreference, adding nothing of its own.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference

internal class MoonlightPreferenceSetter(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (MoonlightPreference) -> Unit {
    override fun invoke(preference: MoonlightPreference) {
        viewModel.setMoonlightPreference(preference)
    }
}
