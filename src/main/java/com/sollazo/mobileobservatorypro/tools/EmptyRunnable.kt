/*
 * Runnable whose run does nothing, for places that need a no-op callback.
 */
package com.sollazo.mobileobservatorypro.tools

class EmptyRunnable : Runnable {
    override fun run() {
    }
}
