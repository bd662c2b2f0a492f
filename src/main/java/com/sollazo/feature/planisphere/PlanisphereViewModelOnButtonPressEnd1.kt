/*
 * Declares a file-private class whose suspending invoke operator suspends for 150 milliseconds,
 * then returns.
 */
package com.sollazo.feature.planisphere

import kotlinx.coroutines.delay

private class PlanisphereViewModelOnButtonPressEnd1 {
    suspend operator fun invoke() {
        delay(150)
    }
}
