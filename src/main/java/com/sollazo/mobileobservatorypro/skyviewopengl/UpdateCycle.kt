/*
 * Throttles position updates: shouldUpdate returns true and stores pos.jd only when the date has
 * moved past the cycle, in either direction.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.math.abs
import kotlin.math.max

/**
 * Helper class to manage position update cycle.
 */
class UpdateCycle(updateCycleSec: Float) {
    private var lastTime: Double = 0.0
    private val cycleSeconds: Float = max(0.03f, updateCycleSec)

    fun shouldUpdate(pos: JDPosition): Boolean {
        val jd = pos.jd
        // Dividing by 86400 turns seconds into days, the unit of jd, so a 1 s cycle is about
        // 1.16e-5 days.
        return if (cycleSeconds == 0.0f || abs(jd - lastTime) > (cycleSeconds / 86400.0)) {
            lastTime = jd
            true
        } else {
            false
        }
    }
}
