/*
 * On dispose, removes the navigation-provided custom object from the view model's selection,
 * clears the custom object and saves the selection.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.feature.skyview.SkyViewViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Removes any navigation-provided custom object when the sky view is left.
 */
class CustomObjectClearDisposable(
    private val model: SkyViewViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // Only entries equal to the custom id are filtered out. With no custom object set, the
        // selection is left unchanged.
        model.mutableCustomObject.value?.let { customObjectId ->
            model.mutableSelection.update { currentSelection ->
                currentSelection.filterNot { it == customObjectId }
            }
        }
        model.mutableCustomObject.value = null
        model.saveSelectionState()
        Timber.tag("SkyViewViewModel").d("Custom object cleared")
    }
}
