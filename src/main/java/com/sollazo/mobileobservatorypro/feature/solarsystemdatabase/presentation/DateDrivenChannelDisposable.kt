/*
 * Closes the render request channel on dispose, so a receiver using receiveCatching stops after
 * draining any buffered requests.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.channels.Channel

private class DateDrivenChannelDisposable(
    private val channel: Channel<SolarSystemDiskRenderRequest>,
) : DisposableEffectResult {
    override fun dispose() {
        channel.close()
    }
}
