/*
 * Handles a Moon spiral trigger by asking the view model to update the spiral with its current
 * calculation flag; a null flag means nothing happens.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import timber.log.Timber

internal class MoonSpiralTrigger(
    private val viewModel: ObjectDetailViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(trigger: Unit): Unit {
        viewModel.moonCalculationFlag?.let { flag ->
            Timber.tag("ObjectDetailViewModel").d("Moon spiral trigger received")
            viewModel.updateMoonSpiral(flag)
        }
    }
}
