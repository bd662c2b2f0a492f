/*
 * Lets a Compose DisposableEffect detach a destination-change listener from its NavHostController
 * when the effect leaves composition or its keys change.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class NavListenerDisposable(
    private val controller: NavHostController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
