package com.sollazo.mobileobservatorypro.feature.objectlist.data

import android.content.Context
import com.sollazo.mobileobservatory.R

/** Side in pixels of a list icon: the planner icon dimension at the screen's density. */
internal fun Context.getScaledIconSize(): Int = resources.getDimensionPixelSize(R.dimen.astroPlannerIconSize)
