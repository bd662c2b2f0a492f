package com.sollazo.mobileobservatorypro.tools

import android.app.ActivityManager
import android.content.Context

object TextureQualityManager {

    /**
     * Checks memory class and returns quality
     * 1 = Full
     * 2 = Half res
     * 4 = Quarter res
     */
    fun getTextureQuality(context: Context): Int {
        // memoryClass is the per-app heap limit in megabytes. Without an ActivityManager, the
        // fallback of 256 selects full resolution.
        val activityManager: ActivityManager? = context.getSystemService(ActivityManager::class.java)
        val isLowRam = activityManager?.isLowRamDevice == true
        val memoryClass = activityManager?.memoryClass ?: 256 // fallback if null

        return when {
            isLowRam || memoryClass < 128 -> 4 // Quarter res
            memoryClass < 256 -> 2 // Half res
            else -> 1 // Full res
        }
    }
}
