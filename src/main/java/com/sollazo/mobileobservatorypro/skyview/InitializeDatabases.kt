/*
 * Starts the shared coordinates manager's initialization at the position manager's current
 * `jdPosition` and waits for it to finish. It then logs the elapsed time and posts success or
 * failure to the sky view's UI state on the main dispatcher.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun initializeDatabases(
    manager: JDPositionManager,
    context: Context,
    viewModel: AugmentedSkyViewViewModel
) {
    try {
        // Timber's tag applies only to the next log call, so it is set again before every message.
        Timber.tag("AugmentedSkyViewOpenGLContent")
        Timber.d("Starting database initialization on background thread")
        val startTime = System.currentTimeMillis()
        // Read once, so the whole initialization uses one time value.
        val currentTime = manager.jdPosition
        ObjectCoordinatesManager.getInstance(context).run {
            startInitializationAsync(context, currentTime)
            // Waits for the load to finish, so the elapsed time covers all of it; an exception
            // thrown here goes to the catch block.
            awaitInitialization()
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        Timber.tag("AugmentedSkyViewOpenGLContent")
        Timber.d("Database initialization completed in ${elapsedTime}ms")

        withContext(Dispatchers.Main) {
            markDatabaseReady(viewModel)
        }

    } catch (e: Exception) {
        Timber.tag("AugmentedSkyViewOpenGLContent")
        Timber.e(e, "Failed to initialize astronomical databases")
        withContext(Dispatchers.Main) {
            reportDatabaseError(viewModel, e)
        }
    }
}
