/*
 * Clears skyViewTimeOverride 100 ms after being called, suspending the caller meanwhile.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.delay

internal suspend fun TonightsBestViewModel.resetSkyViewTimeOverride() {
    delay(100)
    skyViewTimeOverride = false
}
