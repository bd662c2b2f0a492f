/*
 * Runs one of two dashboard start-up paths, chosen by the mode it was built with. Mode 0 clears
 * the loading flag and shows the add-tile dialog in a coroutine. Any other mode attaches LiveData
 * observers to the view model's jdPositionManager and starts background refresh work. All state it
 * touches lives on the view model, and the isObserving flag there keeps repeated calls from
 * registering everything twice.
 */
package com.sollazo.feature.menu.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ObserverDispatcher

/**
 * Action handler for the dashboard screen: either opens the add-tile dialog or starts
 * observing the position manager's live data.
 */
class DashboardAction(
    private val viewModel: ObservatoryDashboardViewModel,
    private val observerMode: Int,
) : () -> Unit {
    override fun invoke() {
        val vm = viewModel
        when (observerMode) {
            0 -> {
                vm.clearLoadingFlag()

                // Show the dialog in a separate coroutine
                vm.viewModelScope.launch { showAddTileDialog(vm) }
            }
            else -> {
                val currentTimeZone = vm.timeZoneLiveData

                // This runs on every non-zero call, even when observation is already active.
                vm.checkCatalogUpdates(true)
                val positionManager = vm.jdPositionManager

                if (!vm.isObserving) {
                    positionManager.setLocationName("dashboard_live_screen", true)
                    positionManager.refreshPosition()

                    // Both keys get the same yyyy-MM-dd day string from the time-zone LiveData, or
                    // null when that LiveData has no value yet.
                    vm.lastLocationKey = currentTimeZone.value?.toString("yyyy-MM-dd")
                    vm.lastCatalogKey = currentTimeZone.value?.toString("yyyy-MM-dd")

                    vm.dateTimeObserver =
                        SwitchObserver(
                            vm,
                            0,
                        )
                    vm.lastPositionKey = positionManager.date.value
                    vm.positionObserver =
                        SwitchObserver(
                            vm,
                            1,
                        )
                    vm.dataObserver =
                        ObserverDispatcher(
                            vm,
                            4,
                        )

                    // observeForever is not tied to a lifecycle, so each registration stays until
                    // removeObserver is called with the instance kept in these fields. The
                    // isObserving guard stops a second set from being added.
                    vm.dateTimeObserver?.let {
                        positionManager.position.observeForever(it)
                        vm.isObserving = true
                        Timber.tag("ObservatoryDashboardViewModel")
                            .d("Started observing date/time changes")
                    }

                    vm.positionObserver?.let { positionManager.date.observeForever(it) }

                    vm.dataObserver?.let { positionManager.timeZone.observeForever(it) }
                    // A null or false value cancels any running ticker and drops its job
                    // reference.
                    if (positionManager.timeZone.value == true) {
                        vm.startDashboardTimeTicker()
                    } else {
                        vm.timeTickerJob?.cancel()
                        vm.timeTickerJob = null
                    }

                    val featuredRefreshJob = vm.featuredRefreshJob
                    // A new loop starts only when there is no job or the last one has finished, so
                    // this path never runs two at once.
                    if (featuredRefreshJob == null || !featuredRefreshJob.isActive) {
                        vm.featuredRefreshJob =
                            vm.viewModelScope.launch(vm.exceptionHandler) {
                                vm.startFeaturedObjectsRefreshLoop()
                            }
                    }

                    vm.refreshFeaturedObjects()
                }
            }
        }
    }
}
