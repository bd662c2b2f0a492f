/*
 * Navigation a help item can trigger: go straight to a route, or set a date first and then go.
 */
package com.sollazo.mobileobservatorypro.feature.help.model

sealed interface HelpNavigationAction {
    /**
     * centerSolarSystem3DObjectId defaults to null, so a plain jump needs only the route string.
     */
    data class NavigateToRoute(
        val route: String,
        val centerSolarSystem3DObjectId: String? = null,
    ) : HelpNavigationAction

    data class SetDateAndNavigate(
        val route: String,
        val dateSpec: HelpDateSpec,
        val centerObjectId: String? = null,
        val centerSolarSystem3DObjectId: String? = null,
        val bestVisibilityObjectId: String? = null,
    ) : HelpNavigationAction
}
