package com.sollazo.mobileobservatorypro.feature.telescope

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.AlignmentMode
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.SlewResult
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService
import com.sollazo.feature.telescope.presentation.alignment.AlignmentState
import com.sollazo.feature.telescope.presentation.alignment.AlignmentUiState
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ViewModel for the two-star alignment flow.
 *
 * Flow:
 *   1. User selects alignment mode (if supported) → PickStar(1)
 *   2. While a star is being centered, SYNC → Syncing → SyncResult
 *   3. A successful sync on the first star → PickStar(2)
 *   4. Otherwise → Complete
 */
@HiltViewModel
class AlignmentViewModel @Inject constructor(
    private val service: TelescopeConnectionService,
    private val jdPositionManager: JDPositionManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /** Written by the navigation graph's alignment actions as well as by this view model. */
    val mutableUiState = MutableStateFlow(AlignmentUiState())
    val uiState: StateFlow<AlignmentUiState> = mutableUiState.asStateFlow()

    /** Minimum usable altitude for alignment stars (degrees). */
    private val minAltitude = 10.0

    init {
        val state = mutableUiState.value
        val supportsModes = service.diagnostics.value.supportsAlignmentModes
        val initialState = if (supportsModes) AlignmentState.SelectMode else AlignmentState.PickStar(1)
        mutableUiState.value = state.copy(
            state = initialState,
            supportsAlignmentModes = supportsModes,
        )

        // Pre-compute alignment stars off the main thread
        viewModelScope.launch {
            val stars = withContext(Dispatchers.Default) {
                computeBrightStars()
            }
            // This uses update rather than assignment, so state changes made while the stars were
            // computed are kept.
            mutableUiState.update { it.copy(alignmentStars = stars) }
        }
    }

    /** User selected an alignment mode. */
    fun selectAlignmentMode(mode: AlignmentMode) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(selectedMode = mode) }
            // PickStar(1) is shown only after the service call returns, while the chosen mode is
            // recorded first.
            service.setAlignmentMode(mode)
            mutableUiState.update { it.copy(state = AlignmentState.PickStar(1)) }
        }
    }

    /**
     * Syncs the telescope on the centered star, or moves on after a sync result.
     */
    fun confirmSync() {
        val s = mutableUiState.value.state
        if (s is AlignmentState.CenterStar) {
            val num = s.starNumber

            // The state moves to Syncing before the coroutine starts, so a repeated call finds
            // Syncing and returns below instead of sending a second sync.
            mutableUiState.update { it.copy(state = AlignmentState.Syncing(num)) }

            viewModelScope.launch {
                // The coordinates come from the captured CenterStar state, not from whatever state
                // is current when the sync runs.
                val result = service.syncToRaDec(s.raHours, s.decDegrees)
                val success = result == SlewResult.Success
                val msg = if (!success) result.toString() else null
                mutableUiState.update {
                    it.copy(
                        state = AlignmentState.SyncResult(num, success, msg),
                        syncedStars = if (success) it.syncedStars + s.starName else it.syncedStars,
                    )
                }
            }
            return
        }
        if (s !is AlignmentState.SyncResult) return

        // Only a successful first star leads to a second pick. A failed first star, or any result
        // on the second star, ends the flow.
        if (s.success && s.starNumber == 1) {
            // Move to second star
            mutableUiState.update {
                it.copy(
                    state = AlignmentState.PickStar(2),
                )
            }
        } else {
            // Done
            mutableUiState.update { it.copy(state = AlignmentState.Complete) }
        }
    }

    /**
     * User picked an alignment star: the telescope slews to it and the user centres it
     * (CenterStar) before SYNC. A refused slew shows its result as an error.
     */
    fun selectStar(star: GotoTarget) {
        val num = (mutableUiState.value.state as? AlignmentState.PickStar)?.starNumber ?: 1
        mutableUiState.update { it.copy(state = AlignmentState.CenterStar(num, star.name, star.raHours, star.decDegrees)) }
        viewModelScope.launch {
            val result = service.slewToRaDec(star.raHours, star.decDegrees)
            if (result != SlewResult.Success) mutableUiState.update { it.copy(state = AlignmentState.Error(result.toString())) }
        }
    }

    /** Ends the alignment with the first star only. */
    fun skipSecondStar() {
        mutableUiState.update { it.copy(state = AlignmentState.Complete) }
    }

    /** Back/Retry: the alignment starts over. */
    fun reset() = clearAlignment()

    /**
     * Starts the alignment over: SelectMode for mounts with a mode choice, else star 1, with the
     * synced stars cleared.
     */
    fun clearAlignment() {
        val state = if (mutableUiState.value.supportsAlignmentModes) AlignmentState.SelectMode else AlignmentState.PickStar(1)
        mutableUiState.update { it.copy(state = state, syncedStars = emptyList()) }
    }

    /** Set the slew rate for manual motor control during alignment. */
    fun setSlewRate(rate: SlewRate) {
        viewModelScope.launch {
            service.setSlewRate(rate)
            // The displayed rate changes only after the service call has returned.
            mutableUiState.update { it.copy(currentSlewRate = rate) }
        }
    }

    /**
     * Compute the alignment stars from the database at the current date that are
     * above the minimum altitude, highest first.
     */
    private fun computeBrightStars(): List<GotoTarget> {
        // Without a current date position no altitudes can be computed, so the star list stays
        // empty.
        val datepos = jdPositionManager.getCurrentDatePosition() ?: return emptyList()

        // HD catalogue numbers of the alignment stars.
        val hdNumbers = listOf(
            48915,
            45348,
            124897,
            172167,
            34029,
            39801,
            61421,
            29139,
            148478,
            116658,
            87901,
            197345,
        )

        val db = DataBaseStarsHelper.getInstance(context)
        val stars = mutableListOf<GotoTarget>()

        for (hd in hdNumbers) {
            // A failure on one star is logged and skipped, so the remaining stars are still
            // computed.
            try {
                // Stars missing from the database are skipped without logging.
                val obj = db.getStarByHd(hd) ?: continue
                val coords = obj.getCoordinatesAt(datepos)
                // Right ascension arrives in radians and becomes hours at 15 degrees per hour, so
                // π/2 rad is 90° and then 6 h.
                val dRA = Math.toDegrees(coords.x) / 15.0
                val dDec = Math.toDegrees(coords.y)

                // Compute altitude
                val az = Coordinates3D()
                Ephemeris.setHorizontalFromCoords(datepos, coords, az, ObjectCoordinatesManager.altitudeRefractionCalculator)
                val altDeg = Math.toDegrees(az.y)

                // Stars at exactly the minimum altitude pass this check; only stars strictly below
                // it are dropped.
                if (!(altDeg < minAltitude)) {
                    val name = obj.star.name ?: "HD $hd"
                    stars.add(
                        GotoTarget(
                            name = name,
                            raHours = dRA,
                            decDegrees = dDec,
                            altDegrees = altDeg,
                            iconResId = obj.getCategory(),
                        ),
                    )
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to compute alignment star HD %d", hd)
            }
        }

        // Sort by altitude descending for display
        return stars.sortedByDescending { it.altDegrees }
    }

    companion object {
        private const val TAG = "AlignmentVM"
    }
}
