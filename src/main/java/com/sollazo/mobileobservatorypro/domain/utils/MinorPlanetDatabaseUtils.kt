/*
 * Gives Hilt a constructor-injected holder for the application Context, kept private to this
 * class.
 */
package com.sollazo.mobileobservatorypro.domain.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MinorPlanetDatabaseUtils @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object
}
