/*
 * Hilt builds this once per application from the app context and the minor-planet database
 * manager, but keeps neither, since both are plain constructor parameters.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context

import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataBaseMinorPlanetHelperAdapter @Inject constructor(
    @param:ApplicationContext context: Context,
    databaseManager: MinorPlanetDatabaseManager,
) {
    companion object
}
