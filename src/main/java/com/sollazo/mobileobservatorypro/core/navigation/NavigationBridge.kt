package com.sollazo.mobileobservatorypro.core.navigation

import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Lets screens that still think in fragment destinations drive the app's navigation. A request goes
 * to the host's navigation callback once the host has set one, and to the navigator before that.
 */
@Singleton
class NavigationBridge @Inject constructor(
    private val navigator: MobileObservatoryNavigator,
    navigationManager: NavigationManager,
) {
    /** Which navigation system handles requests; AUTO lets the bridge choose. */
    enum class NavigationMode { AUTO, FRAGMENT, COMPOSE }

    private var navigationCallback: ((fragmentId: Int, pageIndex: Int) -> Unit)? = null

    /** The intent a screen handed over for the host (for example a centering request). */
    var pendingIntent: Intent? = null
        private set

    /** The Julian day a screen asked the host to show. */
    var pendingTimePosition: Double? = null
        private set

    fun setNavigationCallback(callback: (fragmentId: Int, pageIndex: Int) -> Unit) {
        navigationCallback = callback
    }

    fun navigateToDestination(
        destination: NavigationDestination,
        pageIndex: Int = 0,
        shouldPopBackStack: Boolean = false,
    ) {
        val callback = navigationCallback
        if (callback != null) {
            callback(destination.fragmentId, pageIndex)
        } else {
            navigator.navigateTo(destination, pageIndex, shouldPopBackStack)
        }
    }

    fun navigateToSkyView() = navigateToDestination(NavigationDestination.SkyView)

    fun navigateToSolarSystem3D(jd: Double) {
        pendingTimePosition = jd
        navigateToDestination(NavigationDestination.SolarSystem3D)
    }

    fun setIntent(intent: Intent?) {
        pendingIntent = intent
    }

    fun setTimePosition(jd: Double) {
        pendingTimePosition = jd
    }

    /** Goes back to the screen that hosts the request (the sky view the user came from). */
    fun onReturnHost() {
        navigator.navigateBack()
    }
}
