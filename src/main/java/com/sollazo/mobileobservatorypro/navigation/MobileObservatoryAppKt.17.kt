/*
 * Decides what the premium destination does when it is composed, based on the status read from
 * PremiumStatusManager. Each branch hands its work to a LaunchedEffect, so navigation runs in a
 * coroutine as a side effect and not during composition itself. When the status is not premium,
 * the work goes to premiumFallback with both the controller and the navigateTo callback. When the
 * status is premium, it goes to premiumNavigateBack with the controller alone.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.events.presentation.EventsScreen
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.feature.location.presentation.LocationScreen
import com.sollazo.feature.location.presentation.LocationSettingsScreen
import com.sollazo.feature.location.presentation.SkyQualityMapScreen
import com.sollazo.feature.webpages.presentation.WebPagesScreen
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreen
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreen
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import unnamed.CapturedLambda
import unnamed.MultiCaseLambda
import unnamed.NavigateAction
import unnamed.NavigateOnInvokeAction
import unnamed.NavigationClickHandler
import unnamed.NavigationLambda2
import unnamed.PermissionPromptAnalytics
import unnamed.AnalyticsEventFunction
import unnamed.SkyQualityNavigator
import unnamed.TimeControlActionRunner
import unnamed.TimeControlCallback
import unnamed.TimeControlSliderHandler
import unnamed.TimeStepChangeAction
import unnamed.ActionDispatcher2
import unnamed.DateTimePickerLauncher
import unnamed.SwitchLambda2

// Navigation destination for the premium route.
@Composable
private fun showPremiumGuardedDestination(
        manager: PremiumStatusManager,
        controller: NavHostController,
        navigateTo: (Any?) -> Unit,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry) {
    // The status is read during composition, so it is checked again on every recomposition. If the
    // value flips, composition switches branches: the effect in the old branch is cancelled and
    // the effect in the new branch starts.
    if (!manager.isPremium()) {
        // Keying on Unit makes the fallback start once when this branch enters composition, and it
        // does not restart on later recompositions. It is cancelled if the branch leaves
        // composition.
        LaunchedEffect(Unit) { premiumFallback(controller = controller, navigateTo = navigateTo) }
    } else {
        // This uses the same one-shot Unit key as the other branch, and only the controller is
        // passed on.
        LaunchedEffect(Unit) { premiumNavigateBack(controller) }
    }
}

