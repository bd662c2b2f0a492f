/*
 * Copies a pending name into selectedName only while the dialog is shown and the name is non-null;
 * otherwise invoking it changes nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.MutableState

internal class PendingNameEffect(
    private val pendingName: String?,
    private val showDialog: MutableState<Boolean>,
    private val selectedName: MutableState<String>,
) {

    operator fun invoke() {
        if (showDialog.value) {
            pendingName?.let { name ->
                selectedName.value = name
            }
        }
    }
}
