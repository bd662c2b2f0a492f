/*
 * Turns each Preferences snapshot into the stored app language string and passes it downstream,
 * using the literal "default" when the key is unset.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppLanguageCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[MobileObservatoryPreferences.PreferenceKeys.appLanguage] ?: "default")
    }
}
