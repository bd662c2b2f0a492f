package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.feature.premium.presentation.PremiumScreenDeveloperPreview
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreen
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreen
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreen
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import unnamed.NavigateOnInvokeAction
import unnamed.NavigationComposableRouter
import unnamed.NavRouteHandler
import unnamed.TelescopeControlAction2
import unnamed.AnalyticsLogAction
import unnamed.IntStateAndFlagUpdater

@Composable
private fun showObjectDetailDestination(
    manager: PremiumStatusManager,
    controller: NavHostController,
    onRoute: (String) -> Unit,
    showModel: Boolean,
    model: TelescopeControlViewModel,
    context: Context,
    onRoute2: AnalyticsManager,
    onRoute3: JDPositionManager,
    provider: State<Boolean>,
    indexState: MutableIntState,
    visibilityState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
        // Missing path arguments become empty strings rather than null, and are URI-decoded before
        // use.
        val objectId = entry.arguments?.getString("objectId").orEmpty().let { Uri.decode(it) }
        val objectType = entry.arguments?.getString("objectType").orEmpty().let { Uri.decode(it) }
        // Unlike the other arguments, scrollTo is passed on undecoded; a blank value means no
        // scroll target.
        val scrollTo = entry.arguments?.getString("scrollTo").orEmpty().ifBlank { null }
        // Decoding runs before the blank check, so an alias that decodes to whitespace is also
        // treated as absent.
        val matchedAlias = entry.arguments
            ?.getString("matchedAlias")
            ?.let { Uri.decode(it) }
            ?.ifBlank { null }

        // Without premium access the destination only redirects
        if (!manager.isPremium) {
            // Keyed on Unit, the redirect fires once when this branch enters composition, not on
            // every recomposition. It receives the current destination's route, or an empty
            // string.
            LaunchedEffect(Unit) {
                onRoute(controller.currentDestination?.route.orEmpty())
            }
            // Returning early means ObjectDetailScreen is never composed without premium access.
            return
        }

        ObjectDetailScreen(
            objectId = objectId,
            objectType = objectType,
            scrollTo = scrollTo,
            matchedAlias = matchedAlias,
            onBack = remember(controller) { NavigateOnInvokeAction(controller, 28) },
            onIndexChange = remember {
                // Without keys, this updater keeps the state objects from the first composition
                // even if different ones are passed later.
                IntStateAndFlagUpdater(indexState, visibilityState, 1)
            },
            isNavVisible = visibleState.value,
            onGoToTelescope = remember(controller) { NavigationComposableRouter(controller, 0) },
            onShowDetails = remember(controller) { NavigateOnInvokeAction(controller, 29) },
            onSearch = remember(controller) { NavRouteHandler(controller, 11) },
            onSelect = remember(controller) { NavRouteHandler(controller, 12) },
            showQuickTelescopeControl = showModel,
            onMoveTelescopeRelative = if (showModel) remember(model) { TelescopeControlAction2(model, 0) } else null,
            onLogAction = remember(context, onRoute2, onRoute3, provider) {
                { event -> onRoute2.logEvent(event) }
            }
        )
}
