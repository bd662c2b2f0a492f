/*
 * Asks the lunar eclipses view model to restore its pending navigation state when launched in a
 * coroutine.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import kotlinx.coroutines.CoroutineScope

private class RestoreEclipseStateLambda(
    private val model: LunarEclipsesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        model.restorePendingNavigationState()
    }
}
