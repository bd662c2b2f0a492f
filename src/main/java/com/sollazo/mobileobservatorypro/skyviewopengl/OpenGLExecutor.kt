/*
 * Runs a block wherever and whenever the implementation chooses.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

interface OpenGLExecutor {
    fun execute(runnable: () -> Unit)
}
