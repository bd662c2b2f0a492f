package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import kotlinx.coroutines.delay

/**
 * The override stays set for 100 ms after the call, then is cleared.
 */
internal suspend fun TonightsBestViewModel.restoreTimeAfterSkyView() {
    // Wait briefly before clearing the override
    delay(100)

    skyViewTimeOverride = false
}
