/*
 * Saves the moon features preference in a view-model-scoped coroutine; the call returns before the
 * write finishes.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun ObjectDetailViewModel.toggleMoonFeatures(enabled: Boolean) {
    viewModelScope.launch {
        preferences.setShowMoonFeatures(enabled)
    }
}
