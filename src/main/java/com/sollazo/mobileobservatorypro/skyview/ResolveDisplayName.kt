package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/** The name a popup or selection list shows for an object: its display name, else its id. */
internal fun resolveDisplayName(context: Context, celestialObject: CelestialObject): String =
    celestialObject.getDisplayName(context)?.takeIf { it.isNotBlank() } ?: celestialObject.name
