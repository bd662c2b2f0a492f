/*
 * Contract for the apparent-diameters presentation logic: callers read one StateFlow of UI state
 * and send refresh, scale-position, selection, reset and clear commands.
 */
package com.sollazo.feature.apparentdiameters.presentation

import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState

import kotlinx.coroutines.flow.StateFlow

interface ApparentDiametersInteractor {
    val state: StateFlow<ApparentDiametersUiState>

    fun refresh()

    fun setScalePosition(position: Float)

    fun clear()
    fun selectObject(objectId: Int)
    fun reset()
}
