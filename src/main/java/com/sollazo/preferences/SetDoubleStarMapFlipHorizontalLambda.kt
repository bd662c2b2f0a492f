/*
 * Sets the horizontal flip flag for the double star map to the Boolean captured at construction
 * when invoked on preferences.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetDoubleStarMapFlipHorizontalLambda(private val enabled: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.doubleStarMapFlipHorizontal] = enabled
    }
}
