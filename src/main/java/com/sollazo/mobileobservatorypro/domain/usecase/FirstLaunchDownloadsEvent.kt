/*
 * Defines the one-time events for first-launch downloads, whose only case is a text message to
 * show.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

sealed class FirstLaunchDownloadsEvent {
    data class ShowMessage(val message: String) : FirstLaunchDownloadsEvent()
}
