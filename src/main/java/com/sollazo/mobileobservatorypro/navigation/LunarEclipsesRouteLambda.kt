/*
 * Navigates the controller to the route that the injected function builds from "lunar_eclipses",
 * passing NavPopUpToFunction1 with variant 2 as the options builder.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import unnamed.NavPopUpToFunction1

private class LunarEclipsesRouteLambda(
    private val controller: NavHostController,
    private val function: (String) -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(it: CoroutineScope) {
        // A non-String result from the function makes this cast throw ClassCastException.
        val lunarEclipsesRoute = function("lunar_eclipses") as String
        // Nav options builder variant 2
        controller.navigate(lunarEclipsesRoute, NavPopUpToFunction1(controller, 2))
    }
}
