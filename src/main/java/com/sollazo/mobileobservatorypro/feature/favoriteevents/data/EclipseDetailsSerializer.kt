/*
 * Keeps one shared Gson instance that writes null fields out explicitly rather than omitting them.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object EclipseDetailsSerializer {
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()
}
