package com.sollazo.mobileobservatorypro.core.data.manager

import android.content.Context
import androidx.lifecycle.LiveData
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import org.joda.time.MutableDateTime

/**
 * Interface for managing position, Julian Day and time.
 */
interface IJDPositionManager {
    /**
     * Callers observe and read these values; only the manager sets them.
     */
    val jdPositionView: LiveData<JDPosition>
    val geoLocationView: LiveData<GeoLocation>
    val formattedDateView: LiveData<String>
    val dateTimeView: LiveData<MutableDateTime>
    val timeAdvancingView: LiveData<Boolean>
    val locationTextView: LiveData<String>
    val isLiveView: LiveData<Boolean>
    val locatingView: LiveData<Boolean>

    fun setDateTime(y: Int, m: Int, d: Int, h: Int, min: Int, s: Int)

    fun setLocationName(screenName: String, live: Boolean)

    fun refresh()

    fun refreshPosition()

    fun setUseCurrentTime(useCurrentTime: Boolean)

    /**
     * Register a listener/context for position updates.
     */
    fun registerListener(context: Context)

    /**
     * Unregister a listener/context for position updates.
     */
    fun unregisterListener(context: Context)
}
