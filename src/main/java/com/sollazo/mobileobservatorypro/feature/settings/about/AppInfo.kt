/*
 * Holds the three display strings that the about state carries for the app.
 */
package com.sollazo.mobileobservatorypro.feature.settings.about

data class AppInfo(
    val appName: String,
    val copyright: String,
    val location: String
)
