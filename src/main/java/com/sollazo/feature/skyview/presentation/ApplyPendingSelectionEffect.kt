/*
 * Copies a pending object and index into Compose state and raises the dialog flag, so the dialog
 * opens showing that selection.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.MutableState

/**
 * Applies a pending selection and shows its dialog.
 */
fun applyPendingSelection(
    applyPending: Boolean,
    selectedObject: Any?,
    selectedIndex: Int?,
    selectedObjectState: MutableState<Any?>,
    selectedIndexState: MutableState<Int?>,
    dialogVisibleState: MutableState<Boolean>
) {
    // A false flag leaves all three states as they were.
    if (applyPending) {
        selectedObjectState.value = selectedObject
        selectedIndexState.value = selectedIndex
        dialogVisibleState.value = true
    }
}
