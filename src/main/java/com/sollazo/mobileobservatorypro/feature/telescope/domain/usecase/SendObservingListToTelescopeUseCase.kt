/*
 * Sends a stored observing list to the telescope session as its working list. It loads the list,
 * gets the current date position, converts the list items to seeds and resolves them into goto
 * targets. Only after that does it set the session's working list. Each early exit maps to its own
 * result.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase

import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import javax.inject.Inject

class SendObservingListToTelescopeUseCase @Inject constructor(
    private val observingListsRepository: ObservingListsRepository,
    private val jdPositionManager: JDPositionManager,
    private val resolveGotoTargetsUseCase: ResolveGotoTargetsUseCase,
    private val telescopeSessionManager: TelescopeSessionManager
) {
    suspend operator fun invoke(listId: Long): SendObservingListToTelescopeResult {
        val list = observingListsRepository.getListById(listId)
            ?: return SendObservingListToTelescopeResult.ListNotFound
        val datePosition = jdPositionManager.getDatePositionCopy()
            ?: return SendObservingListToTelescopeResult.DatePositionUnavailable
        // Item names become preferred names, so they take priority over the resolved display name.
        val seeds = observingListsRepository.getItemsForList(listId).map { item ->
            GotoTargetSeed(
                objectId = item.objectId,
                preferredName = item.objectName
            )
        }
        val gotoTargets = resolveGotoTargetsUseCase.resolveTargets(
            seeds = seeds,
            datePosition = datePosition
        )

        // When nothing resolves, for example because every object failed to create, the session's
        // working list is left untouched.
        if (gotoTargets.isEmpty()) {
            return SendObservingListToTelescopeResult.NoTargetsResolved
        }

        telescopeSessionManager.setWorkingList(list.name, gotoTargets)
        return SendObservingListToTelescopeResult.Success(
            listName = list.name,
            targetCount = gotoTargets.size
        )
    }
}
