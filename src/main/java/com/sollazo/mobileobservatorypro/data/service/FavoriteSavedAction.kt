/*
 * Invoking it with any scope throws a NullPointerException without suspending.
 */
package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.CoroutineScope

internal class FavoriteSavedAction {
    suspend operator fun invoke(scope: CoroutineScope): Unit = throw NullPointerException()
}
