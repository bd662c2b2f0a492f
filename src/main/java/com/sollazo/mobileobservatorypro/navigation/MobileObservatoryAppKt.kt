/*
 * Helpers for the app's navigation shell: they build the drawer's entries, walk a Context to its
 * FragmentActivity, add a rendered sky image to an event share, format the time-speed label, sort
 * and parse route strings, check whether ISS notifications may be shown, build the premium route
 * and open the feedback page. buildDrawerMenuItems assembles every entry from the supporter flag
 * and the current route. For non-supporters it passes the list through filterFreeDrawerMenuItems,
 * which drops premium and policy-hidden entries and tidies dividers. withSkyViewBitmap suspends
 * while the activity's render service draws, bounded by a ten-second timeout. The remaining
 * functions are independent, keep no state and treat routes as plain strings.
 */
@file:JvmName("MobileObservatoryAppKt")
@file:JvmMultifileClass

package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.designsystem.component.MODrawerColors
import com.sollazo.designsystem.component.MODrawerMenuItem
import com.sollazo.feature.menu.domain.policy.FreeNavigationVisibilityPolicy
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.R as ProR
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.resources.R as CoreR
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository

/**
 * Builds every entry as a fixed list, then lets supporter status decide three things: which
 * optional sections exist, the isPremium flag on many entries (always the negation of
 * isSupporter), and whether the free-tier filter runs. The order of the concatenated sections is
 * the order shown in the drawer.
 */
fun buildDrawerMenuItems(
    context: Context,
    currentRoute: String,
    isSupporter: Boolean,
): ArrayList<MODrawerMenuItem> {
    // Titles and subtitles are resolved once, in the context's current locale, so a language
    // change needs a rebuild of the list.
    val resources = context.resources

    // The upgrade entry exists only for non-supporters and goes first. Its route "premium" carries
    // no featureId, unlike the routes made by buildPremiumRoute.
    val proSection1 = (if (!isSupporter) listOf(
        // Upgrade To PRO
        MODrawerMenuItem(
        uniqueKey = "premium",
        title = resources.getString(R.string.upgrade_to_premium),
        subtitle = resources.getString(R.string.drawer_menu_premium_subtitle),
        icon = Icons.Default.Star,
        route = "premium",
        iconTint = Color(0xFFFFD700)
    )
    ) else { emptyList() })
    
    // Main Screen: Observing now
    val mainSection = listOf(
        MODrawerMenuItem(
            uniqueKey = "dashboard",
            title = resources.getString(R.string.drawer_menu_dashboard),
            subtitle = resources.getString(R.string.drawer_menu_dashboard_subtitle),
            iconResId = ProR.drawable.icon_menu_tiles,
            route = "dashboard",
            iconTint = MODrawerColors.menuColorOne,
        ),
        MODrawerMenuItem(
            uniqueKey = "sky_view",
            title = resources.getString(R.string.drawer_menu_sky_view),
            subtitle = resources.getString(R.string.drawer_menu_sky_view_subtitle),
            iconResId = ProR.drawable.icon_sky_view,
            route = "sky_view",
            iconTint = MODrawerColors.menuColorOne,
        ),
        MODrawerMenuItem(
            uniqueKey = "planisphere",
            title = resources.getString(R.string.drawer_menu_planisphere),
            subtitle = resources.getString(R.string.drawer_menu_planisphere_subtitle),
            iconResId = ProR.drawable.icon_planisphere,
            route = "sky_view_zenith",
            iconTint = MODrawerColors.menuColorOne,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "augmented_sky_view",
            title = resources.getString(R.string.drawer_menu_augmented),
            subtitle = resources.getString(R.string.drawer_menu_augmented_subtitle),
            iconResId = ProR.drawable.icon_augmented,
            route = "augmented_sky_view",
            iconTint = MODrawerColors.menuColorOne,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "solar_system_3d",
            title = resources.getString(R.string.drawer_menu_solar_system_3d),
            subtitle = resources.getString(R.string.drawer_menu_solar_system_3d_subtitle),
            iconResId = ProR.drawable.icon_solarsystem3d,
            route = "solar_system_3d",
            iconTint = MODrawerColors.menuColorOne,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem("div1", "", Icons.Default.Info, route = "", isDivider = true),
    )

    // The bulk of the drawer, with sections split by divider entries that all share route "". Two
    // entries carry submenus. Their children get the same isPremium rule as top-level entries, so
    // the free filter can shrink a submenu instead of hiding it.
    val items1 = listOf(
        MODrawerMenuItem(
            uniqueKey = "tonight",
            title = resources.getString(R.string.drawer_menu_tonight),
            subtitle = resources.getString(R.string.drawer_menu_tonight_subtitle),
            iconResId = ProR.drawable.icon_tonight,
            route = "tonights_best",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "events",
            title = resources.getString(R.string.drawer_menu_events),
            subtitle = resources.getString(R.string.drawer_menu_events_subtitle),
            iconResId = ProR.drawable.icon_events,
            route = "events",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "solar_eclipses",
            title = resources.getString(R.string.drawer_menu_solar_eclipses),
            subtitle = resources.getString(R.string.drawer_menu_solar_eclipses_subtitle),
            iconResId = ProR.drawable.icon_eclipses,
            route = "solar_eclipses",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "lunar_eclipses",
            title = resources.getString(R.string.drawer_menu_lunar_eclipses),
            subtitle = resources.getString(R.string.drawer_menu_lunar_eclipses_subtitle),
            iconResId = ProR.drawable.icon_lunar_eclipses,
            route = "lunar_eclipses",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem("div2", "", Icons.Default.Info, route = "", isDivider = true),

        MODrawerMenuItem(
            uniqueKey = "my_collection_submenu",
            title = resources.getString(R.string.drawer_menu_my_collection),
            subtitle = resources.getString(R.string.drawer_menu_my_collection_subtitle),
            iconResId = ProR.drawable.icon_favorites,
            iconTint = MODrawerColors.menuColorThree,
            route = "my_collection",
            submenuItems = listOf(
                MODrawerMenuItem(
                    uniqueKey = "favorites",
                    title = resources.getString(R.string.drawer_menu_favorites),
                    subtitle = resources.getString(R.string.drawer_menu_favorite_lists_subtitle),
                    iconResId = ProR.drawable.icon_favorites,
                    route = "favorites",
                    iconTint = MODrawerColors.menuColorThree,
                ),
                MODrawerMenuItem(
                    uniqueKey = "saved_scenes",
                    title = resources.getString(R.string.drawer_menu_saved_scenes),
                    subtitle = resources.getString(R.string.drawer_menu_saved_scenes_subtitle),
                    iconResId = ProR.drawable.icon_skysave,
                    route = "skyview_scenes",
                    iconTint = MODrawerColors.menuColorThree,
                ),
                MODrawerMenuItem(
                    uniqueKey = "observing_plans",
                    title = resources.getString(R.string.drawer_menu_observing_plans),
                    subtitle = resources.getString(R.string.drawer_menu_observing_plans_subtitle),
                    iconResId = ProR.drawable.icon_object_list_on,
                    route = "observing_lists",
                    iconTint = MODrawerColors.menuColorThree,
                    isPremium = !isSupporter
                ),
                MODrawerMenuItem(
                    uniqueKey = "my_observations",
                    title = resources.getString(R.string.drawer_menu_my_observations),
                    subtitle = resources.getString(R.string.drawer_menu_my_observations_subtitle),
                    iconResId = ProR.drawable.ic_observation_log,
                    route = "observation_logs",
                    iconTint = MODrawerColors.menuColorThree,
                    isPremium = !isSupporter
                ),
                MODrawerMenuItem(
                    uniqueKey = "my_equipment",
                    title = resources.getString(R.string.drawer_menu_my_equipment),
                    subtitle = resources.getString(R.string.drawer_menu_my_equipment_subtitle),
                    iconResId = CoreR.drawable.ic_telescope,
                    route = "equipment",
                    iconTint = MODrawerColors.menuColorThree,
                    isPremium = !isSupporter
                )
            )
        ),
        MODrawerMenuItem(
            uniqueKey = "optical_tools",
            title = resources.getString(R.string.drawer_menu_optical_tools),
            subtitle = resources.getString(R.string.drawer_menu_optical_tools_subtitle),
            iconResId = ProR.drawable.icon_diameters,
            iconTint = MODrawerColors.menuColorThree,
            route = "astro_calculators",
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "telescope_control",
            title = resources.getString(R.string.drawer_menu_telescope_control),
            subtitle = resources.getString(R.string.drawer_menu_telescope_control_subtitle),
            iconResId = CoreR.drawable.ic_telescope,
            route = "telescope_control",
            iconTint = MODrawerColors.menuColorThree,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem("div2b", "", Icons.Default.Info, route = "", isDivider = true),

        MODrawerMenuItem(
            uniqueKey = "objects_submenu",
            title = resources.getString(R.string.drawer_menu_objects),
            subtitle = resources.getString(R.string.drawer_menu_objects_subtitle),
            iconResId = ProR.drawable.icon_objects,
            iconTint = MODrawerColors.menuColorThree,
            route = "objects",
            submenuItems = listOf(
                MODrawerMenuItem(
                    uniqueKey = "objects_popular",
                    title = resources.getString(R.string.drawer_menu_selected_objects),
                    subtitle = resources.getString(R.string.drawer_menu_selected_objects_subtitle),
                    iconResId = ProR.drawable.icon_popular,
                    route = "objects_popular",
                    iconTint = MODrawerColors.menuColorThree,
                ),
                MODrawerMenuItem(
                    uniqueKey = "objects_previous",
                    title = resources.getString(R.string.drawer_menu_previous_objects),
                    subtitle = resources.getString(R.string.drawer_menu_previous_objects_subtitle),
                    iconResId = ProR.drawable.icon_history,
                    route = "objects_previous",
                    iconTint = MODrawerColors.menuColorThree,
                )
            )
        ),
        MODrawerMenuItem(
            uniqueKey = "database",
            title = resources.getString(R.string.drawer_menu_database),
            subtitle = resources.getString(R.string.drawer_menu_database_subtitle),
            iconResId = ProR.drawable.icon_database,
            route = "database",
            iconTint = MODrawerColors.menuColorThree,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "jupiter_moons",
            title = resources.getString(R.string.drawer_menu_jupiter_moons),
            subtitle = resources.getString(R.string.drawer_menu_jupiter_moons_subtitle),
            iconResId = ProR.drawable.icon_jupiter_moons,
            route = "jupiter_moons",
            iconTint = MODrawerColors.menuColorThree,
        ),
        MODrawerMenuItem(
            uniqueKey = "saturn_moons",
            title = resources.getString(R.string.drawer_menu_saturn_moons),
            subtitle = resources.getString(R.string.drawer_menu_saturn_moons_subtitle),
            iconResId = ProR.drawable.icon_saturn_moons,
            route = "saturn_moons",
            iconTint = MODrawerColors.menuColorThree,
        ),
        MODrawerMenuItem(
            uniqueKey = "apparent_sizes",
            title = resources.getString(R.string.drawer_menu_apparent_sizes),
            subtitle = resources.getString(R.string.drawer_menu_apparent_sizes_subtitle),
            iconResId = ProR.drawable.icon_diameters,
            route = "apparent_sizes",
            iconTint = MODrawerColors.menuColorThree,
        ),
        MODrawerMenuItem("div3", "", Icons.Default.Info, route = "", isDivider = true),

        MODrawerMenuItem(
            uniqueKey = "sun",
            title = resources.getString(R.string.drawer_menu_sun),
            subtitle = resources.getString(R.string.drawer_menu_sun_subtitle),
            iconResId = ProR.drawable.icon_sun,
            route = "sun",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "moon",
            title = resources.getString(R.string.drawer_menu_moon),
            subtitle = resources.getString(R.string.drawer_menu_moon_subtitle),
            iconResId = ProR.drawable.icon_moon,
            route = "moon",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "iss",
            title = resources.getString(R.string.drawer_menu_iss),
            subtitle = resources.getString(R.string.drawer_menu_iss_subtitle),
            iconResId = ProR.drawable.icon_iss,
            route = "iss",
            iconTint = MODrawerColors.menuColorTwo,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "earth_map",
            title = resources.getString(R.string.drawer_menu_earth_map),
            subtitle = resources.getString(R.string.drawer_menu_earth_map_subtitle),
            iconResId = ProR.drawable.icon_earth_map,
            route = "earth_map",
            iconTint = MODrawerColors.menuColorFour,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "twilight",
            title = resources.getString(R.string.drawer_menu_twilight),
            subtitle = resources.getString(R.string.drawer_menu_twilight_subtitle),
            iconResId = ProR.drawable.icon_twilight,
            route = "twilight",
            iconTint = MODrawerColors.menuColorFour,
        ),
        MODrawerMenuItem("div4", "", Icons.Default.Info, route = "", isDivider = true),

        MODrawerMenuItem(
            uniqueKey = "location",
            title = resources.getString(R.string.drawer_menu_location),
            subtitle = resources.getString(R.string.drawer_menu_location_subtitle),
            route = "location",
            icon = Icons.Default.LocationOn,
            iconTint = MODrawerColors.menuDefaultColor
        ),
        MODrawerMenuItem(
            uniqueKey = "downloads",
            title = resources.getString(R.string.drawer_menu_downloads),
            subtitle = resources.getString(R.string.drawer_menu_downloads_subtitle),
            route = "downloads",
            icon = Icons.Default.Download,
            iconTint = MODrawerColors.menuDefaultColor,
            isPremium = !isSupporter
        ),
        MODrawerMenuItem(
            uniqueKey = "webpages",
            title = resources.getString(R.string.drawer_menu_web_links),
            subtitle = resources.getString(R.string.drawer_menu_web_links_subtitle),
            route = "webpages",
            icon = Icons.Default.Language,
            iconTint = MODrawerColors.menuDefaultColor
        ),
        MODrawerMenuItem(
            uniqueKey = "glossary",
            title = resources.getString(R.string.drawer_menu_glossary),
            subtitle = resources.getString(R.string.drawer_menu_glossary_subtitle),
            route = "glossary",
            icon = Icons.Filled.MenuBook,
            iconTint = MODrawerColors.menuDefaultColor
        ),
        MODrawerMenuItem(
            uniqueKey = "settings",
            title = resources.getString(R.string.drawer_menu_settings),
            subtitle = resources.getString(R.string.drawer_menu_settings_subtitle),
            route = "settings",
            icon = Icons.Default.Settings,
            iconTint = MODrawerColors.menuDefaultColor
        ),

        // Rate App
        MODrawerMenuItem(
            uniqueKey = "rate_app",
            title = resources.getString(R.string.RateIt),
            route = "rate_app",
            icon = Icons.Default.Star,
            iconTint = MODrawerColors.menuColorTwo
        ),
        MODrawerMenuItem(
            uniqueKey = "about",
            title = resources.getString(R.string.drawer_menu_about),
            route = "about",
            icon = Icons.Default.Info,
            iconTint = MODrawerColors.menuDefaultColor
        ),
    )
    // The supporter entry is the reverse of proSection1: only supporters get it, and it ends the
    // drawer.
    val proSection2 = if (isSupporter) {
        listOf(
            MODrawerMenuItem(
                uniqueKey = "supporter",
                title = resources.getString(R.string.supporter_drawer_title),
                subtitle = resources.getString(R.string.supporter_drawer_subtitle),
                icon = Icons.Default.Favorite,
                route = "supporter_subscription",
                iconTint = Color(0xFFFFD700)
            )
        )
    } else {
        emptyList()
    }
    // Feedback is also offered only to supporters. Because of the concatenation order it sits just
    // before the supporter entry.
    val proSection3 = if (isSupporter) {
        listOf(
            MODrawerMenuItem(
                uniqueKey = "app_feedback",
                title = resources.getString(R.string.drawer_menu_app_feedback),
                subtitle = resources.getString(R.string.drawer_menu_app_feedback_subtitle),
                route = "app_feedback",
                icon = Icons.Default.EditNote,
                iconTint = MODrawerColors.menuDefaultColor
            )
        )
    } else {
        emptyList()
    }
    // The current screen is hidden from the drawer, except the dashboard
    val drawerMenuItems =
        (proSection1 + mainSection + items1 + proSection3 + proSection2)
            .let { if (isSupporter) it else filterFreeDrawerMenuItems(it) }
            .filter { it.route != currentRoute || it.route == "dashboard" }
    // The top level is joined as proSection1, mainSection, items1, proSection3, proSection2, so
    // the feedback entry comes before the supporter entry. A supporter gets 6 + 28 + 1 + 1 = 36
    // top-level entries and a non-supporter 1 + 6 + 28 = 35, before either filter. With
    // currentRoute "sun", a supporter ends with 35. filterFreeDrawerMenuItems runs only for
    // non-supporters, and always before the route filter. The route filter compares route, never
    // uniqueKey, so currentRoute "sky_view_zenith" hides the planisphere entry and "planisphere"
    // hides nothing. Every divider has route "", so an empty currentRoute removes all dividers.
    // The route filter looks only at top-level entries: submenu children such as "favorites" stay
    // visible while their own screen is shown. Hiding a parent like "my_collection" also hides its
    // whole submenu. The result is a fresh ArrayList copy, so callers may change it without
    // touching the lists built here.
    return ArrayList(drawerMenuItems)
}

/**
 * Returns the first FragmentActivity found by following baseContext through nested
 * ContextWrappers, or null once a context is neither. Passing the activity itself returns it with
 * no unwrapping.
 */
fun findFragmentActivity(context: Context): FragmentActivity? {
    var current: Context = context
    while (current !is FragmentActivity) {
        // The safe cast ends the walk: a plain Context that is not a wrapper has no base to
        // follow, so the function returns null instead of looping.
        current = (current as? ContextWrapper ?: return null).baseContext
    }
    // The loop exits only when current is a FragmentActivity, so the smart cast makes this return
    // well-typed.
    return current
}

/**
 * The payload with a sky view of its event for others to see: the preview it carries, else the
 * sky rendered at the preview time and the current place. Null bitmap when none can be made in
 * time (the share is then sent as text).
 */
suspend fun withSkyViewBitmap(
    context: Context,
    activity: ComposeNavigationActivity,
    jdPositionManager: JDPositionManager,
    payload: EventSharePayload,
): EventSharePayload {
    // A payload that already carries an image is returned as is, so calling this twice renders
    // only once.
    if (payload.skyViewBitmap != null) return payload
    val event = payload.event
    // The render needs a first celestial object. Without one the payload comes back unchanged and
    // the share has no image.
    val objectId = event.celestialObject1Id ?: return payload
    // With no current date and position there is no place to render for, so the payload also comes
    // back unchanged.
    val position = jdPositionManager.getDatePositionCopy() ?: return payload
    // withTimeoutOrNull turns an overrun of SHARE_RENDER_TIMEOUT_MS into null. runCatching turns a
    // thrown render error into a logged null, so the caller never sees an exception from here.
    val result = withTimeoutOrNull(SHARE_RENDER_TIMEOUT_MS) {
        runCatching {
            // Always renders at a fixed 800 by 600 size at the payload's preview Julian date, for
            // both objects and the event type. This suspends until the activity's render service
            // returns.
            activity.eventSkyViewRenderService.renderEventSkyView(
                jd = payload.previewJd,
                celestialObject1Id = objectId,
                celestialObject2Id = event.celestialObject2Id,
                eventType = event.eventType,
                eventTypeInt = event.eventTypeInt,
                jdPosition = JDPosition(position),
                isVisible = event.isVisible,
                width = 800,
                height = 600,
            )
        }.onFailure { Timber.tag("EventShareImageGen").e(it, "Sky view for the share failed") }.getOrNull()
    }
    // A null result covers both the timeout and a caught failure. The warning names the event so a
    // share without an image can be traced.
    if (result == null) Timber.tag("EventShareImageGen").w("No sky view for the share of %s", event.title)
    // copy leaves every other field of the payload as it was. A null result leaves skyViewBitmap
    // null, which per the doc comment means a text-only share.
    return payload.copy(skyViewBitmap = result?.bitmap)
}

/**
 * Ten seconds in milliseconds, the longest a share waits for the sky image before going ahead
 * without one.
 */
private const val SHARE_RENDER_TIMEOUT_MS = 10_000L

/**
 * Works in two passes. The first pass drops entries, recursing into submenus. The second pass
 * removes divider runs that the drops leave behind. The input list is not modified, and the result
 * is a new list of original or copied items.
 */
fun filterFreeDrawerMenuItems(items: List<MODrawerMenuItem>): ArrayList<MODrawerMenuItem> {
    val visibleItems = ArrayList<MODrawerMenuItem>()
    for (item in items) {
        // Null marks an entry as removed. Every non-null value, original or copied, goes to
        // visibleItems in input order.
        var visibleItem: MODrawerMenuItem? = item
        // Dividers are never judged here. They always pass the first pass and are tidied only in
        // the second.
        if (!item.isDivider) {
            val children = item.submenuItems
            // A parent is judged only by its children: its own route and isPremium are not
            // checked. A parent is kept, as a copy holding just the visible children, when at
            // least one child survives. A non-null but empty submenu therefore drops the parent.
            // For a non-supporter, the collection submenu loses observing plans, observations and
            // equipment (all isPremium), keeping favorites and saved scenes unless the policy
            // hides their routes.
            if (children != null) {
                val visibleChildren = filterFreeDrawerMenuItems(children)
                visibleItem = if (visibleChildren.isNotEmpty()) item.copy(submenuItems = visibleChildren) else null
            } else if (item.route in FreeNavigationVisibilityPolicy.hiddenRoutes || item.isPremium) {
                visibleItem = null
            }
        }
        if (visibleItem != null) {
            visibleItems.add(visibleItem)
        }
    }
    // Drop leading, repeated and trailing dividers
    val result = ArrayList<MODrawerMenuItem>()
    // Skips a divider that would come first or follow another divider. For example, A, div, div, B
    // becomes A, div, B. For a non-supporter, the four premium entries between div1 and div2 are
    // already gone, so div2 follows div1 and is skipped.
    for (item in visibleItems) {
        if (item.isDivider && (result.isEmpty() || result.last().isDivider)) {
            continue
        }
        result.add(item)
    }
    // The loop cannot know whether a divider is the last entry until the end, so a trailing one is
    // removed here. Together the two steps turn div, A, div, div, B, div into A, div, B. An
    // all-divider input gives an empty list.
    if (result.lastOrNull()?.isDivider == true) {
        result.removeAt(result.lastIndex)
    }
    return result
}

/**
 * Zero or negative speed levels give an empty label. Otherwise the multiplier doubles per level: 1
 * gives 1x, 2 gives 2x, 4 gives 8x. A direction of zero or more puts the multiplier before the two
 * arrow characters; a negative direction puts them before it.
 */
fun formatTimeSpeedLabel(speedLevel: Int, direction: Int): String {
    if (speedLevel <= 0) {
        return ""
    }
    // 1 shl (level - 1) overflows Int at level 32, giving -2147483648. Above that, Kotlin uses
    // only the low five bits of the shift count, so level 33 gives 1 again.
    val multiplier = if (speedLevel <= 0) 0 else 1 shl (speedLevel - 1)
    if (direction >= 0) {
        return "${multiplier}x \u25b6\u25b6"
    }
    return "\u25c0\u25c0 ${multiplier}x"
}

/**
 * Strips any query, then matches the remaining route by case-sensitive prefix.
 * "sky_view_zenith?x=1" and "earth_map/3" are immersive, while "dashboard" and "Sky_view" are not.
 * Because only the prefix is checked, any route that begins with one of these names counts.
 */
fun isImmersiveRoute(route: String): Boolean {
    val baseRoute = route.substringBefore("?")
    return baseRoute.startsWith("sky_view", false) || baseRoute.startsWith("sky_view_zenith", false) ||
        baseRoute.startsWith("planisphere", false) || baseRoute.startsWith("augmented_sky_view", false) ||
        baseRoute.startsWith("solar_system_3d", false) || baseRoute.startsWith("earth_map", false)
}

/**
 * Keeps the part before the first "?" and then before the first "/". "objects_popular/42?x=1"
 * gives "objects_popular". Null, blank input, or a route such as "?a" or "/x" whose leading part
 * is blank gives null.
 */
fun extractRouteName(route: String?): String? {
    if (route != null && !route.isBlank()) {
        val routeName = route.substringBefore("?").substringBefore("/")
        if (!routeName.isBlank()) {
            return routeName
        }
    }
    return null
}

/**
 * True when the system allows notifications for the app and ISS notifications are enabled
 * in the app's preferences.
 */
internal fun areIssNotificationsEnabled(
    notificationManagerCompat: NotificationManagerCompat,
    repository: IssNotificationPreferencesRepository,
): Boolean {
    // The system-level setting is checked first. When it is off, the app preference is never read
    // and the answer is false whatever the user chose in the app.
    val systemAllowed = notificationManagerCompat.areNotificationsEnabled()
    if (!systemAllowed) {
        return false
    }

    return repository.isNotificationsEnabled()
}

// Builds the premium screen route, adding the feature id when one is present.
fun buildPremiumRoute(premiumFeature: PremiumFeature?): String {
    // A null feature and a feature with a null key take the same path as a blank key.
    val feature = premiumFeature?.key
    // Empty or whitespace-only keys produce the bare "premium" route, the same one the drawer's
    // upgrade entry uses.
    if (feature == null || feature.isBlank()) {
        return "premium"
    }

    // Uri.encode percent-escapes characters outside the unreserved set, so a key "a b" yields
    // "premium?featureId=a%20b" and cannot break the route's query syntax.
    return "premium?featureId=" + Uri.encode(feature)
}

fun openFeedbackHub(context: Context, analytics: AnalyticsManager, shareSource: String) {
    // The analytics event is logged before the page is opened, so it is recorded even when no
    // activity can handle the intent.
    analytics.logEvent("public_feedback_hub_action", mapOf(Pair("action", "open_public_page"), Pair("share_source", shareSource)))

    // Failures to open the page are ignored.
    runCatching {
        // A view intent for a fixed web page, handed to whatever app the system resolves for it.
        // Anything startActivity throws is swallowed by the surrounding runCatching.
        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://observatory.example/api/feedback.php?view=feedback")))
    }
}
