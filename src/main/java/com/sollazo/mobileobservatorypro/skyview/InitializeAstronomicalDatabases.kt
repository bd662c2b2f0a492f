/*
 * A thin suspending wrapper that runs database initialization on the IO dispatcher, so a
 * main-thread caller only suspends and does not block.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.feature.augmented.AugmentedSkyViewViewModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Initializes astronomical databases on a background thread.
 */
internal suspend fun initializeAstronomicalDatabases(
    manager: JDPositionManager,
    context: Context,
    viewModel: AugmentedSkyViewViewModel
) {
    // Returns only after initialization and its readiness or error update have both finished.
    withContext(Dispatchers.IO) {
        initializeDatabases(manager, context, viewModel)
    }
}
