/*
 * Defines a closed set of app screens. Each screen pairs a Compose route string with a fragment
 * resource id, an optional nav-graph destination name and a flag for Compose support. The fragment
 * id is found by reflection on first use and is -1 when no such field exists. Companion lookups
 * scan the list from getAllDestinations in order and return the first match, so that list's order
 * settles any shared keys. Several destinations also build full routes by adding path segments or
 * query arguments to their base route, while lookups by route compare only the bare base strings.
 */
package com.sollazo.mobileobservatorypro.core.navigation

import android.net.Uri
import com.sollazo.mobileobservatorypro.R

/**
 * Shared navigation identity between fragment and Compose navigation systems.
 *
 * Usage:
 *   NavigationDestination.fromRoute("sky_view")   → SkyView
 *   NavigationDestination.fromNavGraphDestinationName("skyViewFragment") → SkyView
 */
sealed class NavigationDestination(
    val route: String,
    /**
     * Name of the `R.id` field that is resolved by reflection at runtime.
     */
    val fragmentIdName: String,
    /** Optional nav-graph destination name used inside the main host graph. */
    val navGraphDestinationName: String? = null,
    val supportsCompose: Boolean = false,
) {
    /**
     * Resolves R.id.<fragmentIdName> via reflection at runtime.
     * Cached in a lazy delegate so repeated lookups are free after first access.
     */
    val fragmentId: Int by lazy {
        // The first read stores the result, whether a found id or the -1 fallback. A missing field
        // is therefore looked up only once per destination object, and Kotlin's default lazy mode
        // synchronizes that first read across threads.
        getResourceId(fragmentIdName)
    }

    /**
     * getField finds only a public field whose name matches exactly, with case counting, and
     * getInt(null) reads it as a static value. Any exception on the way, such as a missing field,
     * yields -1 instead of being thrown to the caller.
     */
    private fun getResourceId(name: String): Int = try {
        R.id::class.java.getField(name).getInt(null)
    } catch (e: Exception) {
        -1 // no such id
    }

    /**
     * Each object below fixes its constructor values once. Their route strings are all distinct,
     * so fromRoute can match at most one destination.
     */
    object MenuTiles : NavigationDestination(
        route = "menu_tiles",
        fragmentIdName = "MenuTiles",
        navGraphDestinationName = "menuTilesFragment",
        supportsCompose = true,
    )

    object SkyView : NavigationDestination(
        route = "sky_view",
        fragmentIdName = "SkyView",
        navGraphDestinationName = "skyViewFragment",
        supportsCompose = true,
    )
    object SkyViewZenith : NavigationDestination(
        route = "sky_view_zenith",
        fragmentIdName = "SkyViewZenith",
        navGraphDestinationName = "skyViewZenithFragment",
        supportsCompose = true,
    )
    object SolarSystem3D : NavigationDestination(
        route = "solar_system_3d",
        fragmentIdName = "SolarSystem3D",
        navGraphDestinationName = "newSolarSystemOpenGLViewFragment",
        supportsCompose = true,
    )
    /**
     * No nav-graph name is given here, so the default null applies. fromNavGraphDestinationName
     * compares against a non-null String and can never return this destination, and the same holds
     * for each object below that omits the name.
     */
    object AugmentedSkyView : NavigationDestination(
        route = "augmented_sky_view",
        fragmentIdName = "AugmentedSkyView",
        supportsCompose = true,
    )
    object CardboardSkyView : NavigationDestination(
        route = "cardboard_sky_view",
        fragmentIdName = "CardboardSkyView",
        navGraphDestinationName = "cardboardSkyViewFragment",
        supportsCompose = false,
    )
    object CardboardSolarSystem3D : NavigationDestination(
        route = "cardboard_solar_system_3d",
        fragmentIdName = "CardboardSolarSystem3D",
        navGraphDestinationName = "cardboardSolarSystem3DFragment",
        supportsCompose = false,
    )
    object TonightsBest : NavigationDestination(
        route = "tonights_best",
        fragmentIdName = "TonightsBest",
        navGraphDestinationName = "tonightsBestFragment",
        supportsCompose = true,
    )
    object Events : NavigationDestination(
        route = "events",
        fragmentIdName = "Events",
        navGraphDestinationName = "eventsFragment",
        supportsCompose = true,
    )
    object FavoriteEvents : NavigationDestination(
        route = "favorite_events",
        fragmentIdName = "FavoriteEvents",
        supportsCompose = true,
    )
    object SolarEclipses : NavigationDestination(
        route = "solar_eclipses",
        fragmentIdName = "SolarEclipses",
        navGraphDestinationName = "solarEclipsesFragment",
        supportsCompose = true,
    )
    object LunarEclipses : NavigationDestination(
        route = "lunar_eclipses",
        fragmentIdName = "LunarEclipses",
        navGraphDestinationName = "lunarEclipsesFragment",
        supportsCompose = true,
    )
    /**
     * The R.id field looked up is SkySaveFragment, not the object's own name. A rename of that id
     * must be mirrored here, or fragmentId becomes -1.
     */
    object SkySaves : NavigationDestination(
        route = "sky_saves",
        fragmentIdName = "SkySaveFragment",
        navGraphDestinationName = "skySaveFragment",
        supportsCompose = false,
    )
    object ExcitingMoments : NavigationDestination(
        route = "exciting_moments",
        fragmentIdName = "ExcitingMoments",
        navGraphDestinationName = "excitingMomentsFragment",
        supportsCompose = false,
    )
    object ObjectsMore : NavigationDestination(
        route = "objects_more",
        fragmentIdName = "ObjectsMore",
        navGraphDestinationName = "objectsMoreFragment",
        supportsCompose = false,
    )
    object ObjectsFavorites : NavigationDestination(
        route = "objects_favorites",
        fragmentIdName = "ObjectsFavorites",
        navGraphDestinationName = "objectsFavoritesFragment",
        supportsCompose = false,
    )
    object ObjectsSelected : NavigationDestination(
        route = "objects_selected",
        fragmentIdName = "ObjectsSelected",
        navGraphDestinationName = "objectsSelectedFragment",
        supportsCompose = false,
    )
    object ObjectsSeenIt : NavigationDestination(
        route = "objects_seen_it",
        fragmentIdName = "ObjectsSeenIt",
        navGraphDestinationName = "objectsSeenItFragment",
        supportsCompose = false,
    )
    object ObjectsPrevious : NavigationDestination(
        route = "objects_previous",
        fragmentIdName = "ObjectsPrevious",
        navGraphDestinationName = "objectsPreviousFragment",
        supportsCompose = true,
    )
    /**
     * getField matches names with case counting, so the field must be spelled exactly
     * ObjectsSolarsystem for fragmentId to resolve.
     */
    object ObjectsSolarSystem : NavigationDestination(
        route = "objects_solar_system",
        fragmentIdName = "ObjectsSolarsystem",
        navGraphDestinationName = "objectsSolarSystemFragment",
        supportsCompose = false,
    )
    /**
     * This shares its nav-graph name with ObjectsSelected, which comes earlier in
     * getAllDestinations. fromNavGraphDestinationName("objectsSelectedFragment") therefore returns
     * ObjectsSelected, not this object.
     */
    object ObjectsPopular : NavigationDestination(
        route = "objects_popular",
        fragmentIdName = "ObjectsPopular",
        navGraphDestinationName = "objectsSelectedFragment",
        supportsCompose = true,
    )
    object ObjectsFavoritesModern : NavigationDestination(
        route = "objects_favorites_modern",
        fragmentIdName = "ObjectsFavoritesModern",
        navGraphDestinationName = "favoriteObjectListFragment",
        supportsCompose = false,
    )
    object ObjectsPreviousModern : NavigationDestination(
        route = "objects_previous_modern",
        fragmentIdName = "ObjectsPreviousModern",
        navGraphDestinationName = "newObjectListFragment",
        supportsCompose = false,
    )
    /**
     * This shares "newObjectListFragment" with ObjectsPreviousModern, which is listed first. A
     * lookup by that nav-graph name therefore resolves to ObjectsPreviousModern.
     */
    object ObjectsSeenItModern : NavigationDestination(
        route = "objects_seen_it_modern",
        fragmentIdName = "ObjectsSeenItModern",
        navGraphDestinationName = "newObjectListFragment",
        supportsCompose = false,
    )
    object Sun : NavigationDestination(
        route = "sun",
        fragmentIdName = "Sun",
        navGraphDestinationName = "sunFragment",
        supportsCompose = true,
    )
    object Moon : NavigationDestination(
        route = "moon",
        fragmentIdName = "Moon",
        navGraphDestinationName = "moonFragment",
        supportsCompose = true,
    )
    object JupiterMoons : NavigationDestination(
        route = "jupiter_moons",
        fragmentIdName = "JupiterMoons",
        navGraphDestinationName = "jupiterMoonsFragment",
        supportsCompose = true,
    )
    object SaturnMoons : NavigationDestination(
        route = "saturn_moons",
        fragmentIdName = "SaturnMoons",
        navGraphDestinationName = "saturnMoonsFragment",
        supportsCompose = true,
    )
    object ISS : NavigationDestination(
        route = "iss",
        fragmentIdName = "ISS",
        navGraphDestinationName = "issFragment",
        supportsCompose = true,
    )
    object ApparentSizes : NavigationDestination(
        route = "apparent_sizes",
        fragmentIdName = "ApparentSizes",
        navGraphDestinationName = "apparentSizesFragment",
        supportsCompose = true,
    )
    object EarthMap : NavigationDestination(
        route = "earth_map",
        fragmentIdName = "EarthMap",
        navGraphDestinationName = "earthMapFragment",
        supportsCompose = true,
    )
    object Twilight : NavigationDestination(
        route = "twilight",
        fragmentIdName = "Twilight",
        supportsCompose = true,
    )
    object Search : NavigationDestination(
        route = "search",
        fragmentIdName = "Search",
        supportsCompose = true,
    )
    object WebPages : NavigationDestination(
        route = "web_pages",
        fragmentIdName = "WebPages",
        navGraphDestinationName = "webPagesFragment",
        supportsCompose = false,
    )
    object Downloads : NavigationDestination(
        route = "downloads",
        fragmentIdName = "Downloads",
        supportsCompose = true,
    )
    object Equipment : NavigationDestination(
        route = "equipment",
        fragmentIdName = "Equipment",
        supportsCompose = true,
    )
    object TelescopeControl : NavigationDestination(
        route = "telescope_control",
        fragmentIdName = "TelescopeControl",
        supportsCompose = true,
    )
    object TelescopeConnection : NavigationDestination(
        route = "telescope_connection",
        fragmentIdName = "TelescopeConnection",
        supportsCompose = true,
    )
    object TelescopeAlignment : NavigationDestination(
        route = "telescope_alignment",
        fragmentIdName = "TelescopeAlignment",
        supportsCompose = true,
    )
    object AstroCalculators : NavigationDestination(
        route = "astro_calculators",
        fragmentIdName = "AstroCalculators",
        supportsCompose = true,
    )
    object Notifications : NavigationDestination(
        route = "notifications",
        fragmentIdName = "Notifications",
        supportsCompose = false,
    )
    object NightVision : NavigationDestination(
        route = "night_vision",
        fragmentIdName = "NightVision",
        supportsCompose = false,
    )
    object Premium : NavigationDestination(
        route = "premium",
        fragmentIdName = "Premium",
        supportsCompose = true,
    )
    object Preferences : NavigationDestination(
        route = "preferences",
        fragmentIdName = "Preferences",
        navGraphDestinationName = "generalSettingsActivity",
        supportsCompose = false,
    )
    object CurrentPosition : NavigationDestination(
        route = "current_position",
        fragmentIdName = "CurrentPosition",
        navGraphDestinationName = "locationSettingsActivity",
        supportsCompose = false,
    )
    object Rate : NavigationDestination(
        route = "rate",
        fragmentIdName = "Rate",
        navGraphDestinationName = "rateAppActivity",
        supportsCompose = false,
    )
    object SupporterSubscription : NavigationDestination(
        route = "supporter_subscription",
        fragmentIdName = "SupporterSubscription",
        supportsCompose = true,
    )
    object About : NavigationDestination(
        route = "about",
        fragmentIdName = "About",
        navGraphDestinationName = "aboutFragment",
        supportsCompose = false,
    )
    object WhatsNew : NavigationDestination(
        route = "whats_new",
        fragmentIdName = "WhatsNew",
        navGraphDestinationName = "whatsNewActivity",
        supportsCompose = false,
    )
    object CelestialObjectInformationView : NavigationDestination(
        route = "celestial_object_info",
        fragmentIdName = "CelestialObjectInformationView",
        supportsCompose = false,
    )
    object ObjectDetail : NavigationDestination(
        route = "object_detail",
        fragmentIdName = "ObjectDetail",
        supportsCompose = true,
    )
    /**
     * This shares "locationSettingsActivity" with CurrentPosition, which appears earlier in
     * getAllDestinations. A lookup by that name yields CurrentPosition.
     */
    object ChangeLocation : NavigationDestination(
        route = "change_location",
        fragmentIdName = "ChangeLocation",
        navGraphDestinationName = "locationSettingsActivity",
        supportsCompose = false,
    )
    object SetSkySave : NavigationDestination(
        route = "set_sky_save",
        fragmentIdName = "SetSkySave",
        supportsCompose = false,
    )
    object SkyViewScenes : NavigationDestination(
        route = "skyview_scenes",
        fragmentIdName = "SkyViewScenes",
        supportsCompose = true,
    )
    object OffscreenRenderTest : NavigationDestination(
        route = "offscreen_render_test",
        fragmentIdName = "OffscreenRenderTest",
        supportsCompose = true,
    )
    object ObservingLists : NavigationDestination(
        route = "observing_lists",
        fragmentIdName = "ObservingLists",
        supportsCompose = true,
    )
    object ObservingPlanGenerator : NavigationDestination(
        route = "observing_plan_generator",
        fragmentIdName = "ObservingPlanGenerator",
        supportsCompose = true,
    ) {
        // These are the query keys and mode values used by createRoute. The mode is inserted
        // without URL encoding, so it works unchanged only for plain values like MODE_AUTO and
        // MODE_CUSTOM.
        const val MODE_ARG = "mode"
        const val SOURCE_LIST_ID_ARG = "sourceListId"
        const val MODE_AUTO = "auto"
        const val MODE_CUSTOM = "custom"

        // createRoute() gives "observing_plan_generator?mode=auto". createRoute(MODE_CUSTOM, 7)
        // gives "observing_plan_generator?mode=custom&sourceListId=7". A null sourceListId leaves
        // that key out entirely instead of writing "null".
        fun createRoute(mode: String = MODE_AUTO, sourceListId: Long? = null): String =
            if (sourceListId == null) {
                "$route?$MODE_ARG=$mode"
            } else {
                "$route?$MODE_ARG=$mode&$SOURCE_LIST_ID_ARG=$sourceListId"
            }
    }
    object ObservingListDetail : NavigationDestination(
        route = "observing_list_detail",
        fragmentIdName = "ObservingListDetail",
        supportsCompose = true,
    ) {
        /**
         * LIST_ID_ARG never appears in the built string, because the list id goes into the path
         * rather than the query.
         */
        const val LIST_ID_ARG = "listId"
        const val LIST_NAME_ARG = "listName"

        /**
         * listId becomes a path segment and listName a URL-encoded query argument: (3,
         * "Messier") gives "observing_list_detail/3?listName=Messier".
         */
        fun createRoute(listId: Long, listName: String): String =
            "$route/$listId?$LIST_NAME_ARG=${Uri.encode(listName)}"
    }
    object ObservationLogs : NavigationDestination(
        route = "observation_logs",
        fragmentIdName = "ObservationLogs",
        supportsCompose = true,
    )
    object CreateObservationLog : NavigationDestination(
        route = "create_observation_log",
        fragmentIdName = "CreateObservationLog",
        supportsCompose = true,
    ) {
        /**
         * These are the query keys for the builders below. The observationType values EVENT,
         * OBJECT and CUSTOM are written as literals inside each builder, not as constants.
         */
        const val OBSERVATION_TYPE_ARG = "observationType"
        const val EVENT_ID_ARG = "eventId"
        const val OBJECT_ID_ARG = "objectId"
        const val OBJECT_NAME_ARG = "objectName"
        const val OBJECT_TYPE_ARG = "objectType"
        const val LOG_ID_ARG = "logId"

        /**
         * An event id of 5 gives "create_observation_log?observationType=EVENT&eventId=5". Numeric
         * ids need no URL encoding.
         */
        fun createRouteForEvent(eventId: Long): String =
            "$route?$OBSERVATION_TYPE_ARG=EVENT&$EVENT_ID_ARG=$eventId"

        fun createRouteForObject(
            objectId: String,
            objectName: String,
            objectType: String,
            logId: Long? = null,
        ): String {
            // ("m31", "Andromeda", "galaxy") gives
            // "create_observation_log?observationType=OBJECT&objectId=m31&objectName=Andromeda&objectType=galaxy".
            // Id, name and type are URL-encoded.
            var value =
                "$route?$OBSERVATION_TYPE_ARG=OBJECT&$OBJECT_ID_ARG=${Uri.encode(objectId)}&$OBJECT_NAME_ARG=${Uri.encode(objectName)}&$OBJECT_TYPE_ARG=${Uri.encode(objectType)}"
            // logId is appended only when present and without encoding. A logId of 12 adds
            // "&logId=12" after objectType.
            if (logId != null) value += "&$LOG_ID_ARG=$logId"
            return value
        }

        /**
         * An edit route carries only the log id, with no observationType. For example, 9 gives
         * "create_observation_log?logId=9".
         */
        fun createRouteForEdit(logId: Long): String =
            "$route?$LOG_ID_ARG=$logId"

        /**
         * This route has the type alone and no other arguments:
         * "create_observation_log?observationType=CUSTOM".
         */
        fun createRouteForCustom(): String =
            "$route?$OBSERVATION_TYPE_ARG=CUSTOM"

        @Deprecated("Use createRouteForObject or createRouteForEvent.")
        fun createRoute(
            objectId: String,
            objectName: String,
            objectType: String,
            logId: Long? = null,
        ): String {
            // This delegates unchanged, so callers of the deprecated name get exactly the same
            // string as from createRouteForObject.
            return createRouteForObject(objectId, objectName, objectType, logId)
        }
    }

    /**
     * fromFragmentId reads fragmentId on each destination in list order until one matches. Only
     * those destinations up to the match pay the first reflective lookup. Destinations whose field
     * is absent all report -1, so a call with -1 returns the first of them. getComposeDestinations
     * and getFragmentOnlyDestinations filter on the same flag, so together they hold each listed
     * destination exactly once, in list order.
     */
    companion object {
        /**
         * Resolves a [NavigationDestination] from a runtime fragment resource ID.
         */
        fun fromFragmentId(fragmentId: Int): NavigationDestination? =
            getAllDestinations().firstOrNull { it.fragmentId == fragmentId }

        /**
         * This uses exact string equality against the base route. A built route such as
         * "observing_list_detail/3?listName=Messier" matches nothing and returns null, so
         * arguments must be stripped first.
         */
        fun fromRoute(route: String): NavigationDestination? =
            getAllDestinations().firstOrNull { it.route == route }

        /**
         * Resolves a shared destination from a nav-graph destination name.
         */
        fun fromNavGraphDestinationName(destinationName: String): NavigationDestination? =
            getAllDestinations().firstOrNull { it.navGraphDestinationName == destinationName }

        /**
         * A new list is built on each call. An object left out of it is invisible to every lookup
         * and to both filtered lists. Its order decides shared nav-graph names:
         * objectsSelectedFragment resolves to ObjectsSelected, newObjectListFragment to
         * ObjectsPreviousModern, and locationSettingsActivity to CurrentPosition.
         */
        fun getAllDestinations(): List<NavigationDestination> = listOf(
            MenuTiles,
            SkyView,
            SkyViewZenith,
            SolarSystem3D,
            AugmentedSkyView,
            CardboardSkyView,
            CardboardSolarSystem3D,
            TonightsBest,
            Events,
            FavoriteEvents,
            SolarEclipses,
            LunarEclipses,
            SkySaves,
            ExcitingMoments,
            ObjectsMore,
            ObjectsFavorites,
            ObjectsSelected,
            ObjectsSeenIt,
            ObjectsPrevious,
            ObjectsSolarSystem,
            ObjectsPopular,
            ObjectsFavoritesModern,
            ObjectsPreviousModern,
            ObjectsSeenItModern,
            Sun,
            Moon,
            JupiterMoons,
            SaturnMoons,
            ISS,
            ApparentSizes,
            EarthMap,
            Twilight,
            Search,
            WebPages,
            Downloads,
            Equipment,
            TelescopeControl,
            TelescopeConnection,
            TelescopeAlignment,
            AstroCalculators,
            Notifications,
            NightVision,
            Premium,
            Preferences,
            CurrentPosition,
            Rate,
            SupporterSubscription,
            About,
            WhatsNew,
            CelestialObjectInformationView,
            ObjectDetail,
            ChangeLocation,
            SetSkySave,
            SkyViewScenes,
            OffscreenRenderTest,
            ObservingLists,
            ObservingPlanGenerator,
            ObservingListDetail,
            ObservationLogs,
            CreateObservationLog,
        )

        /** All Compose-native destinations. */
        fun getComposeDestinations(): List<NavigationDestination> =
            getAllDestinations().filter(NavigationDestination::supportsCompose)

        /** All destinations without Compose support. */
        fun getFragmentOnlyDestinations(): List<NavigationDestination> =
            getAllDestinations().filterNot { it.supportsCompose }
    }
}
