/*
 * Handles a Moon position trigger by asking the view model to update the Moon position with its
 * current calculation flag; while that flag is null, nothing happens.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import timber.log.Timber

internal class MoonPositionTrigger(
    private val viewModel: ObjectDetailViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(trigger: Unit): Unit {
        viewModel.moonCalculationFlag?.let { flag ->
            Timber.tag("ObjectDetailViewModel").d("Moon position trigger received")
            viewModel.updateMoonPosition(flag)
        }
    }
}
