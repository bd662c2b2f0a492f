/*
 * Declares lookup of text by Android string resource id, marked @StringRes.
 */
package com.sollazo.mobileobservatorypro.data.repository

import androidx.annotation.StringRes

interface SatelliteStringProvider {
    fun getString(@StringRes resId: Int): String
}
