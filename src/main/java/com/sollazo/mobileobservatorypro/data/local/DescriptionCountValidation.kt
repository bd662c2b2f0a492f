/*
 * Checks that the descriptions database is not empty by asking its DAO for the description count,
 * logging the count when it is positive.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.ObjectDescriptionsDatabase

import timber.log.Timber

/**
 * Validate description count; throws if the database holds no descriptions
 */
internal suspend fun validateDescriptionCount(database: ObjectDescriptionsDatabase) {
    val descriptionCount = database.descriptionsDao().getDescriptionCount()

    if (descriptionCount > 0) {
        Timber.i("\u2713 Database validation successful: $descriptionCount descriptions found")
    } else {
        // error() throws IllegalStateException, so a count of zero (or below) propagates to the
        // caller.
        error("Database is empty - no descriptions found")
    }
}
