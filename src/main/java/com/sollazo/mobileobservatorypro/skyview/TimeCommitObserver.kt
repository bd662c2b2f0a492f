/*
 * Watches the view model's time-change version. For each positive version, it pushes the position
 * manager's current JD position into the observation model with AR mode on.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun observeTimeCommits(
    viewModel: SkyViewViewModel,
    manager: JDPositionManager,
    observationModel: ObservationStateModel,
    context: Context
) {
    // collectLatest cancels unfinished handling of an older version when a newer one arrives.
    // Versions of zero or below are ignored.
    viewModel.timeChangeVersion.collectLatest { version ->
        if (version <= 0L) return@collectLatest

        // The position is read from the manager when the version arrives. The version itself only
        // signals that a commit happened.
        val newPosition = manager.jdPosition
        Timber.tag("SkyViewOpenGLContent").d("Applying manual time commit version=%d at JD=%.6f", version, newPosition.jd)
        observationModel.applyJDPosition(
            context = context,
            jdTarget = newPosition,
            isAR = true
        )
    }
}
