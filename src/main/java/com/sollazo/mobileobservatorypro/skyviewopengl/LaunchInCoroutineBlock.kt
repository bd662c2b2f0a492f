/*
 * Delegates straight to launchInCoroutineInnerBlock on the same OpenGLLoader receiver.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal suspend inline fun OpenGLLoader.launchInCoroutineBlock() {
    launchInCoroutineInnerBlock()
}
