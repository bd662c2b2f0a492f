/*
 * Does nothing with the preferences passed in, because the body is empty.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setStarMagnitudeLimit(mutablePreferences: MutablePreferences) {
}
