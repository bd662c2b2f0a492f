/*
 * Forwards each trigger to the view model's terminator event loading; the Unit argument is
 * ignored.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/**
 * Reload Terminator events.
 *
 */
@JvmInline
internal value class ObjectDetailTerminatorReloadAction(private val viewModel: ObjectDetailViewModel) {
    suspend operator fun invoke(unit: Unit) {
        viewModel.loadTerminatorNextEvents()
    }
}
