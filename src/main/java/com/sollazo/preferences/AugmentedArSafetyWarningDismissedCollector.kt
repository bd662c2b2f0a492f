/*
 * For every Preferences snapshot, forwards whether the augmented AR safety warning was dismissed;
 * an absent key counts as not dismissed (false).
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AugmentedArSafetyWarningDismissedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[MobileObservatoryPreferences.PreferenceKeys.augmentedArSafetyWarningDismissed] ?: false)
    }
}
