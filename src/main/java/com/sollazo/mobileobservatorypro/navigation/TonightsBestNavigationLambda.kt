/*
 * In a coroutine, navigates the controller to the route that resolveRoute returns for
 * "tonights_best", with options built by NavPopUpToFunction1 from the same controller.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController

import kotlinx.coroutines.CoroutineScope

import unnamed.NavPopUpToFunction1

private class TonightsBestNavigationLambda(
    private val navController: NavHostController,
    private val resolveRoute: (String) -> String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.e(resolveRoute("tonights_best"), NavPopUpToFunction1(navController, 0))
    }
}
