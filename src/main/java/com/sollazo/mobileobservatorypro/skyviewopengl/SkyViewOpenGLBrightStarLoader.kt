/*
 * Calls loadBrightStarTapData on the main dispatcher and suspends the caller until it returns.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SkyViewOpenGL.loadBrightStarTapDataOnMain() {
    withContext(Dispatchers.Main) {
        loadBrightStarTapData()
    }
}
