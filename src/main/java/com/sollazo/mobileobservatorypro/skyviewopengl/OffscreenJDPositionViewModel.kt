package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import java.lang.Math.toDegrees
import timber.log.Timber

/**
 * Factory function to create a JDPositionViewModel instance for offscreen rendering
 * with the given JDPosition.
 * 
 * @param jdPosition The JDPosition to initialize the ViewModel with
 * @return A JDPositionViewModel instance for offscreen rendering
 */
fun createJDPositionViewModel(jdPosition: JDPosition): JDPositionViewModel {
    // A Timber tag applies only to the next log call, so it is set again before the second log.
    Timber.tag("OffscreenJDPosVM")
    Timber.b("Creating OffscreenJDPositionViewModel with JD=${jdPosition.jd}, Lat=${toDegrees(jdPosition.latitudeRad)}°, Lon=${ toDegrees(jdPosition.longitudeRad)}°")
    
    // Loading and error are cleared and positionLoaded is set before the position is published.
    return JDPositionViewModel().apply {
        loadingLiveData.i(false)
        errorLiveData.i(false)
        positionLoaded = true
        positionLiveData.k(jdPosition)
        
        // Add logging to verify the position was set correctly
        Timber.tag("OffscreenJDPosVM")
        Timber.b("After setJDPosition: JD=%s, Lat=%s°, Lon=%s°", positionLiveData.value?.jd, positionLiveData.value?.latitudeRad?.let { toDegrees(it) }, positionLiveData.value?.longitudeRad?.let { toDegrees(it) })
    }
}
