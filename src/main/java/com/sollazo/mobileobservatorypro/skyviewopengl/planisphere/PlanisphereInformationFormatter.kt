/*
 * Holds a SkyViewInformationFormatter built from the given context and exposes it as skyView.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.planisphere

import android.content.Context
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewInformationFormatter

class PlanisphereInformationFormatter(context: Context) {
    val skyView = SkyViewInformationFormatter(context)

}
