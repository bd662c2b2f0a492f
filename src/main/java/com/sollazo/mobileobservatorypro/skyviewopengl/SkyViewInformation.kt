/*
 * Holds the JDPosition for a sky view as one immutable value.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatorypro.JDPosition

data class SkyViewInformation(
    val jdPosition: JDPosition
)
