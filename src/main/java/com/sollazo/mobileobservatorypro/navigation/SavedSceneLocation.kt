/*
 * Immutable named location: timezone, degree coordinates and elevation.
 */
package com.sollazo.mobileobservatorypro.navigation

data class SavedSceneLocation(val name: String, val timezoneId: String, val longitudeDeg: Float, val latitudeDeg: Float, val elevation: Float,)
