/*
 * Launches a coroutine in the loader's scope on the main dispatcher that enqueues a block on
 * executor.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend inline fun OpenGLLoader.launchInCoroutineInnerBlock() {
    scope.launch(Dispatchers.Main) {
        executor.enqueue {
        }
    }
}
