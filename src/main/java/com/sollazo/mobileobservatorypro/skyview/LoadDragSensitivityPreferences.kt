/*
 * Returns the app's default shared preferences only after the drag-sensitivity migration has run
 * on them. Callers therefore read sensitivity settings in their migrated form.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewDragSensitivity

internal suspend fun loadDragSensitivityPreferences(context: Context): SharedPreferences {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    SkyViewDragSensitivity.migrateSensitivityReset(prefs, false)
    return prefs
}
