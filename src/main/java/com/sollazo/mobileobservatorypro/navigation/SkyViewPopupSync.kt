/*
 * Mirrors the popup flag onto the sky view: while popupEnabled is true its drawer and auto popup
 * manager are paused, and both resume once it is false.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.CoroutineScope

class SkyViewPopupSync(
    private val skyView: MutableState<SkyViewOpenGL?>,
    private val popupEnabled: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no sky view is held yet, both assignments are skipped.
        skyView.value?.skyViewDrawer?.paused = popupEnabled.value
        skyView.value?.autoPopupManager?.paused = popupEnabled.value
    }
}
