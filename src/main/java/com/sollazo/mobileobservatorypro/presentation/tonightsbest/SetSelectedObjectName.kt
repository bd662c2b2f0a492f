/*
 * Stores the ID and name together as a pair in the UI state, leaving every other field unchanged.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.flow.update

/**
 * Set selected object name.
 */
suspend fun TonightsBestViewModel.setSelectedObjectName(objectId: String, objectName: String) {
    mutableUiState.update { 
        it.copy(selectedObjectNameInfo = objectId to objectName) 
    }
}
