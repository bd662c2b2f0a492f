/*
 * Resolves an object id to a goto target at the current date position, makes it the current entry
 * of the session working list, requests a slew and then reports through a snackbar. Missing date
 * data or an unresolvable id ends the call early with the prepare-failed snackbar, before the list
 * changes or any slew starts. The working list is updated before the slew request.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.feature.telescope.domain.session.WorkingList
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.GotoTargetSeed
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.update

/**
 * Selects the object in the telescope working list, adding it (persisted) if it is not there yet,
 * slews to its coordinates and offers an action to open the telescope control.
 */
suspend fun slewTelescopeToObject(
    jdPositionManager: JDPositionManager,
    snackbarHostState: SnackbarHostState,
    resources: Resources,
    objectId: String,
    resolveGotoTargets: ResolveGotoTargetsUseCase,
    model: TelescopeControlViewModel,
    onSlewComplete: () -> Unit,
) {
    val sessionManager = model.sessionManager
    // A null date position aborts before target resolution.
    val date = jdPositionManager.getDatePositionCopy() ?: run {
        showTelescopePrepareFailed(snackbarHostState, resources)
        return
    }
    val resolved: GotoTarget =
        resolveGotoTargets.resolveTargets(
            listOf(GotoTargetSeed(objectId = objectId)),
            date,
        ).firstOrNull() ?: run {
            showTelescopePrepareFailed(snackbarHostState, resources)
            return
        }

    val wl = sessionManager.workingList.value
    // Only non-null ids match, so a target without an id is always appended; a null working list
    // gives -1.
    val existingIndex = wl?.targets?.indexOfFirst { it.objectId != null && it.objectId == resolved.objectId } ?: -1
    if (existingIndex >= 0) {
        model.selectTarget(existingIndex)
    } else if (model.hasTargets()) {
        // Appends the target and moves currentIndex to it, so three targets become four with index
        // 3. If the list turned null meanwhile, a one-item list at index 0 replaces it.
        sessionManager.workingListState.update { list ->
            val base = list ?: return@update WorkingList(null, listOf(resolved), 0)
            val newTargets = base.targets + resolved
            base.copy(targets = newTargets, currentIndex = newTargets.lastIndex)
        }
        sessionManager.persistWorkingList()
    } else {
        // With no targets, the list is replaced outright by a one-item list rather than appended
        // to.
        sessionManager.workingListState.value = WorkingList(null, listOf(resolved), 0)
        sessionManager.persistWorkingList()
    }

    model.slewToCoordinates(
        resolved.raHours,
        resolved.decDegrees,
    )

    // This suspends until the snackbar is tapped, dismissed or times out, so the caller waits on
    // the user.
    val result = snackbarHostState.showSnackbar(
        message = resources.getString(
            R.string.telescope_target_set_snackbar,
            resolved.name,
        ),
        actionLabel = resources.getString(R.string.snackbar_action_open),
        duration = SnackbarDuration.Long,
    )
    // Dismissal or timeout skips onSlewComplete, so it runs only on the action tap.
    if (result == SnackbarResult.ActionPerformed) {
        onSlewComplete()
    }
}
