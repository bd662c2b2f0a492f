/*
 * Declares a dashboard item view that holds only a title string, looked up from the SaturnMoons
 * resource when it is constructed.
 */
package com.sollazo.mobileobservatorypro.ephemerisview

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel

class SaturnMoonsAdapterView(
    context: Context,
    model: ObservationStateModel?,
    hideContentOnClick: Boolean,
    spanCount: Int
) : AbstractDashboardItemView() {
    private val title: String = context.getString(R.string.SaturnMoons)
}
