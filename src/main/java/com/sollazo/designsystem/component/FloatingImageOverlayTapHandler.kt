/*
 * Forwards each single tap detected in the given pointer input scope to the caller's onTap
 * callback.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FloatingImageOverlayTapHandler(
    private val onTap: () -> Unit
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { onTap() })
    }
}
