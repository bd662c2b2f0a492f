package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.exp

/**
 * Smooth post-gesture zoom continuation.
 *
 * [amount] follows [startAmount] with an exponential decay over the time elapsed since
 * [startTime]. [update] clears [active] once the decay factor has fallen below 0.01.
 */
class ZoomMomentum(private val threshold: Float) {
    var startTime: Long = 0
    var startAmount: Float = 0f
    var amount: Float = 0f
    var target: Float = 0f
    var offset: Float = 0f
    var active: Boolean = false

    /** Advance the decay; sets [active] = false when the decay factor falls below 0.01. */
    fun update() {
        // Wall-clock based, so a system clock change shifts elapsed.
        val elapsed = (System.currentTimeMillis() - startTime) / 1000f
        // e^(−3.5t): 0.5 s gives about 0.174. It drops below 0.01 after ln(100)/3.5 ≈ 1.32 s.
        val decay = exp((-elapsed * 3.5f).toDouble()).toFloat()
        if (decay < 0.01f) {
            active = false; amount = 0f
        } else {
            amount = startAmount * decay
        }
    }
}
