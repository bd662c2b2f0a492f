/*
 * Keeps the state's list memberships for one object in step with both the favorite and the
 * observing list repositories. Four flows are combined: membership ids and all lists from each
 * repository. Each membership id is matched to its list to build a ListMembership, and ids with no
 * matching list are dropped. The collect suspends for as long as the combined flow runs.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/** Watches which of the user's lists contain this object, publishing the matching memberships. */
internal suspend fun ObjectDetailViewModel.loadListMemberships(objectId: String) {
        val favoriteListMembership =
            favoriteListsRepository.getListsContainingObjectFlow(objectId)
        val allFavoriteLists = favoriteListsRepository.getAllListsFlow()
        val observingListMembership =
            observingListsRepository.getListsContainingObjectFlow(objectId)
        val allObservingLists = observingListsRepository.getAllListsFlow()

        // combine emits only after all four flows have emitted at least once, then again whenever
        // any one of them changes, reusing the latest values of the others.
        combine(
            favoriteListMembership,
            allFavoriteLists,
            observingListMembership,
            allObservingLists,
        ) { favMembershipIds, allFavLists, obsMembershipIds, allObsLists ->
                val favMemberships =
                    favMembershipIds.mapNotNull { listId ->
                        allFavLists
                            .find { it.id == listId }
                            ?.let { list ->
                                ListMembership(
                                    listId = list.id,
                                    listName = list.name,
                                    listType = ListMembershipType.FAVORITE_LIST,
                                )
                            }
                    }

                // Observing memberships follow the same rule; with membership ids 3 and 7 where
                // only list 3 exists, one membership results.
                val obsMemberships =
                    obsMembershipIds.mapNotNull { listId ->
                        allObsLists
                            .find { it.id == listId }
                            ?.let { list ->
                                ListMembership(
                                    listId = list.id,
                                    listName = list.name,
                                    listType = ListMembershipType.OBSERVING_LIST,
                                )
                            }
                    }

                // Favorite memberships come first and observing ones after, each in membership-id
                // order.
                favMemberships + obsMemberships
            }
            .collect { allMemberships ->
                _uiState.update { current ->
                    if (current.objectId ==
                                objectId
                    ) {
                        // Writes only while the state still shows this object, so a late emission
                        // cannot overwrite the memberships of another object.
                        current.copy(listMemberships = allMemberships)
                    } else {
                        current
                    }
                }
            }
    }
