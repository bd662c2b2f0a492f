/*
 * In a coroutine, navigates the controller to the route that resolveRoute returns for "events",
 * with options built by NavGraphActionLambda from the same controller.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

import unnamed.NavGraphActionLambda

private class EventsNavigationLambda(
    private val navController: NavHostController,
    private val resolveRoute: (String) -> String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.e(resolveRoute("events"), NavGraphActionLambda(navController, 29))
    }
}
