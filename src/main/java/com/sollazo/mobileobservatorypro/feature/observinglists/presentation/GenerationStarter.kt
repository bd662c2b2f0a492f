/*
 * Callable wrapper that forwards to the view model's startGeneration with no logic of its own.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

internal class GenerationStarter(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startGeneration()
    }
}
