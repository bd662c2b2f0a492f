/*
 * Navigates the controller to the route that the injected function builds from "favorite_events",
 * passing NavPopUpToFunction1 with variant 3 as the options builder.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import unnamed.NavPopUpToFunction1

private class FavoriteEventsRouteLambda(
    private val controller: NavHostController,
    private val function: (String) -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // The function must return a String here, or this cast throws ClassCastException.
        val favoriteEventsRoute = function("favorite_events") as String
        // Nav options builder variant 3
        controller.navigate(favoriteEventsRoute, NavPopUpToFunction1(controller, 3))
    }
}
