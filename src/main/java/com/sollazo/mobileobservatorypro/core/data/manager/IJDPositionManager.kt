package com.sollazo.mobileobservatorypro.core.data.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Interface for managing position, Julian Day and time.
 */
interface IJDPositionManager {
    /**
     * Star-projected MutableLiveData: callers can observe and read these values but cannot set
     * them without a cast.
     */
    val julianDay: MutableLiveData<*>
    val position: MutableLiveData<*>
    val date: MutableLiveData<*>
    val time: MutableLiveData<*>
    val timeZone: MutableLiveData<*>
    val location: MutableLiveData<*>

    fun setDateTime(y: Int, m: Int, d: Int, h: Int, min: Int, s: Int)

    fun setLocationName(v: String?, update: Boolean)

    fun refresh()

    fun refreshPosition()

    fun setUseCurrentTime(v: Boolean)

    /**
     * Register a listener/context for position updates.
     */
    fun registerListener(context: Context)

    /**
     * Unregister a listener/context for position updates.
     */
    fun unregisterListener(context: Context)
}
