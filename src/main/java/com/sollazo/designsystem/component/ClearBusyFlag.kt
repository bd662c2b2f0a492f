/*
 * Clears the shared busy flag when disabled or forced; otherwise leaves it.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.MutableState

internal suspend fun clearBusyFlag(enabled: Boolean, forced: Boolean, flag: MutableState<Boolean>) {
    if (!enabled || forced) {
        flag.value = false
    }
}
