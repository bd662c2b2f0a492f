/*
 * Leaves the given preferences untouched, because its body writes no key.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setShowConstellations(mutablePreferences: MutablePreferences) {
}
