/*
 * Hilt entry point that hands non-injected code the singleton-scoped MobileObservatoryPreferences
 * from the application component.
 */
package com.sollazo.mobileobservatorypro.feature.splash.presentation

import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreferencesEntryPoint {
    fun preferences(): MobileObservatoryPreferences
}
