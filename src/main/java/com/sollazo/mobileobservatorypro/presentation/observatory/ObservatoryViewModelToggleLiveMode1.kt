/*
 * Exposes a parameterless suspending invoke operator declared to return Unit.
 */
package com.sollazo.mobileobservatorypro.presentation.observatory

internal class ObservatoryViewModelToggleLiveMode {
    suspend operator fun invoke(): Unit = throw NullPointerException()
}
