package com.sollazo.mobileobservatorypro.core.navigation

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Switches for the move of screens from fragments to Compose, read from the app's settings.
 */
@Singleton
class MigrationFeatureFlags @Inject constructor(
    @ApplicationContext private val context: Context,
)
