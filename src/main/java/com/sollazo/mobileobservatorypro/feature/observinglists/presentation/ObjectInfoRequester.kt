/*
 * Launches showObjectInfo in the view model's scope so the caller returns at once; the coroutine
 * is cancelled when that scope ends.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class ObjectInfoRequester(
    private val viewModel: ObservingPlanGeneratorViewModel,
) : (String, String) -> Unit {
    override fun invoke(catalogId: String, objectName: String) {
        viewModel.viewModelScope.launch {
            showObjectInfo(viewModel, catalogId, objectName)
        }
    }
}
