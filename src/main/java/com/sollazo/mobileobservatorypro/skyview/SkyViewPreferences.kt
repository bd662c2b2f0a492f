/*
 * Sets the drawer's photo flag and runs the preferences listener's change callback against prefs.
 * It then requests a single redraw for both changes.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.SharedPreferences

internal suspend fun applySkyViewPreferences(
    components: SkyViewComponents,
    showPhotos: Boolean,
    prefs: SharedPreferences
) {
    components.skyViewDrawer.showPhotos = showPhotos
    components.preferencesListener.onPreferencesChanged(prefs, "")
    components.skyView.requestRedraw()
}
