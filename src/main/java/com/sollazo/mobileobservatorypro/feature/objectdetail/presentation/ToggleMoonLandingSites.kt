/*
 * Saves the moon landing sites preference in a view-model-scoped coroutine; the call returns
 * before the write finishes.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

fun ObjectDetailViewModel.toggleMoonLandingSites(enabled: Boolean) {
    viewModelScope.launch {
        preferences.setShowMoonLandingSites(enabled)
    }
}
