/*
 * Declares a suspending CoroutineScope extension that takes no input and returns no value.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.CoroutineScope

// Always fails when run.
internal suspend fun CoroutineScope.batchAddToFavoritesCoroutine() {
    throw NullPointerException()
}
