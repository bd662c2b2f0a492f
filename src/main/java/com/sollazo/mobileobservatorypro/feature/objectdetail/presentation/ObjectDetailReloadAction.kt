/*
 * Reloads the object shown in the view model's current UI state, doing nothing until both its id
 * and type are non-empty; the trigger value is ignored.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

/**
 * Reload current object.
 *
 */
@JvmInline
internal value class ObjectDetailReloadAction(private val viewModel: ObjectDetailViewModel) {
    suspend operator fun invoke(triggerUnit: Unit) {
        val state = viewModel.uiState.value
        val id = state.objectId
        val type = state.objectType

        if (id.isNotEmpty() && type.isNotEmpty()) {
            viewModel.reloadObject(state.objectId, state.objectType)
        }
    }
}
