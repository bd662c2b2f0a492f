/*
 * Provides a NavigationManager singleton whose navigation calls only write a Timber debug line and
 * change no screen. It exposes a NavigationState StateFlow that starts at the default
 * NavigationState(), and no method here updates it.
 */
package com.sollazo.mobileobservatorypro.core.navigation

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

@Singleton
class MinimalNavigationManager @Inject constructor() : NavigationManager {
    private val mutableState = MutableStateFlow(NavigationState())
    /**
     * Gives collectors a read-only view of mutableState.
     */
    val state: StateFlow<NavigationState> = mutableState.asStateFlow()

    private val events = MutableSharedFlow<NavigationEvent>().asSharedFlow()
    /**
     * Each override logs only a fixed message, with the route or fragment id appended where one is
     * given, and returns the result of Timber.d, so callers get no navigation side effect.
     */
    override fun navigateToRoute(route: String) = Timber.d("NavigationManager: changeFragmentObjectList($route)")
    override fun navigateToFragment(fragmentId: Int) = Timber.d("NavigationManager: addFragmentCelestialObjectInfo($fragmentId)")
    override fun navigateToPlanisphere() = Timber.d("NavigationManager: setGeoLocation()")
    override fun navigateToSkyView() = Timber.d("NavigationManager: selectInSkyViewZenith()")
    override fun navigateToHome() = Timber.d("NavigationManager: selectInSkyViewLiveMode()")
    override fun navigateBack() = Timber.d("NavigationManager: addSolarSystem3D()")
    override fun popBackStack() = Timber.d("NavigationManager: selectInAugumentedView()")
    override fun clearBackStack() = Timber.d("NavigationManager: addSkyView()")
    override fun showDialog() = Timber.d("NavigationManager: addLiveView()")
}
