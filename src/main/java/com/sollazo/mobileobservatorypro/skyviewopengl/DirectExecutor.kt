package com.sollazo.mobileobservatorypro.skyviewopengl

/** Runs the function directly on the calling thread. */
class DirectExecutor : OpenGLExecutor {
    /**
     * The function runs immediately on the caller's thread, and its exceptions reach the caller.
     */
    override fun execute(function: () -> Unit) {
        function()
    }
}
