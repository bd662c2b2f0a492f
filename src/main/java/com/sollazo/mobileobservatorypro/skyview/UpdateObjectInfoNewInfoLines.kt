package com.sollazo.mobileobservatorypro.skyview

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/**
 * Collects the information lines that [celestialObject] reports back to the view model for [jdPosition].
 */

internal suspend fun CelestialObjectPopupViewModel.updateObjectInfoNewInfoLines(
    celestialObject: CelestialObject,
    jdPosition: JDPosition,
): List<String>  {

    synchronized(infoLock) {

        // Cleared first so the result holds only lines added during this call.
        infoLines.clear()

    }

    celestialObject.fillInformation(

        appContext,

        this,

        jdPosition,

    )

    return synchronized(infoLock) {

        // A copy, so a later clear does not change the caller's list.
        infoLines.toList()

    }

}
