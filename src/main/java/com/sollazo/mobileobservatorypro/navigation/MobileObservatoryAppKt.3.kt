/*
 * Renders a flat-horizon sky preview bitmap for sharing an event, and provides two composable
 * entry points that forward navigation content rendering. The bitmap is drawn by the activity's
 * sky view render service at the given Julian date and the position from the JD position manager.
 * It comes back as null instead of throwing. Each composable passes its arguments unchanged, in
 * the same order, to a body function.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.events.parseCoordinate
import timber.log.Timber

/**
 * Yields null in three cases: the event has no first celestial object, the renderer returns null,
 * or rendering throws. The image size is fixed at 800 by 700, whatever the screen size.
 */
suspend fun renderFlatRecipientShareBitmap(activity: ComposeNavigationActivity, jdPositionManager: JDPositionManager, model: EventUiModel, configuredJd: Double): Bitmap? {
    // The first object is the centre of the view, so without it nothing is rendered.
    val centralObjectId = model.celestialObject1Id ?: return null
    val secondaryObjectId = model.celestialObject2Id
    val eventType = model.eventType

    // Exceptions from parsing the angular distance or from rendering are logged under the
    // "EventShare" tag and turned into null.
    return try {
        activity.eventSkyViewRenderService.renderSkyView(
                configuredJd,
                centralObjectId,
                secondaryObjectId,
                eventType,
                model.eventTypeInt,
                parseCoordinate(model.angularDistance),
                jdPositionManager.getJDPosition(),
                null,
                model.isOccultation,
                model.isVisible,
                EventPreviewHorizonMode.FLAT,
                width = 800,
                height = 700
        )?.displayBitmap
    } catch (e: Exception) {
        Timber.tag("EventShare")
        Timber.j("Could not render flat recipient share preview", e)
        null
    }
}

@Composable
fun renderNavContent(navController: NavHostController, animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    navContentBody(navController, animatedScope, navBackStackEntry)
}

/**
 * Premium status and the upgrade callback are forwarded with the navigation arguments, and nothing
 * is checked here.
 */
@Composable
fun renderPremiumNavContent(premiumStatusManager: PremiumStatusManager, navController: NavHostController, onUpgradeNeeded: (PremiumFeature) -> Unit, animatedScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    premiumNavContentBody(premiumStatusManager, navController, onUpgradeNeeded, animatedScope, navBackStackEntry)
}
