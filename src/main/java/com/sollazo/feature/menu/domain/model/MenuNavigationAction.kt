/*
 * Sealed set of outcomes a menu entry can lead to: a legacy fragment (page defaults to 0), a
 * compose route, a dialog, an external action, or None.
 */
package com.sollazo.feature.menu.domain.model

sealed class MenuNavigationAction {
    data class LegacyFragment(
        val fragmentId: Int,
        val pageIndex: Int = 0
    ) : MenuNavigationAction()
    
    data class ComposeDestination(val route: String) : MenuNavigationAction()
    data class ShowDialog(val dialogType: String) : MenuNavigationAction()
    data class ExternalAction(val action: String) : MenuNavigationAction()
    object None : MenuNavigationAction()
}
