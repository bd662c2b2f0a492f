/*
 * Registers the database object-list destinations in a Compose navigation graph, one destination
 * per entry of the route table plus satellite and sky-area search routes. The solar system entry
 * gets its own screen, and every other table entry gets the shared object list for its list type.
 * Navigation callbacks build route strings, URL-encoding object ids. Date and time selection goes
 * through showDateTimePicker, which reads and writes the shared JDPositionManager.
 * addDatabaseObjectListRoutes is the only public entry point and is called on the NavGraphBuilder
 * of a NavHost.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.sollazo.designsystem.state.DateTimePickerState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreen
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewRoute
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseRoute
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.time.LocalDate
import java.time.LocalTime

/**
 * Each route string becomes its own composable destination, so routes must stay unique. The list
 * type need not be: DeepSky backs three routes and MinorPlanets backs two, so those screens differ
 * only by route.
 */
private val destinations = listOf(
    DatabaseObjectListDestination("objects_solar_system", ObjectListType.SolarSystem),
    DatabaseObjectListDestination("objects_stars", ObjectListType.Stars),
    DatabaseObjectListDestination("objects_deep_sky", ObjectListType.DeepSky),
    DatabaseObjectListDestination("objects_deep_sky_types", ObjectListType.DeepSky),
    DatabaseObjectListDestination("objects_comets", ObjectListType.Comets),
    DatabaseObjectListDestination("objects_minor_planets", ObjectListType.MinorPlanets),
    DatabaseObjectListDestination("objects_interstellar", ObjectListType.InterstellarObjects),
    DatabaseObjectListDestination("objects_constellations", ObjectListType.Constellations),
    DatabaseObjectListDestination("objects_asterisms", ObjectListType.Asterisms),
    DatabaseObjectListDestination("objects_meteor_showers", ObjectListType.MeteorShowers),
    DatabaseObjectListDestination("objects_binaries", ObjectListType.BinaryStars),
    DatabaseObjectListDestination("objects_variables", ObjectListType.VariableStars),
    DatabaseObjectListDestination("objects_all_natural_satellites", ObjectListType.AllNaturalSatellites),
    DatabaseObjectListDestination("objects_earth_moons", ObjectListType.EarthMoons),
    DatabaseObjectListDestination("objects_mars_moons", ObjectListType.MarsMoons),
    DatabaseObjectListDestination("objects_jupiter_moons", ObjectListType.JupiterMoons),
    DatabaseObjectListDestination("objects_saturn_moons", ObjectListType.SaturnMoons),
    DatabaseObjectListDestination("objects_uranus_moons", ObjectListType.UranusMoons),
    DatabaseObjectListDestination("objects_neptune_moons", ObjectListType.NeptuneMoons),
    DatabaseObjectListDestination("objects_pluto_moons", ObjectListType.PlutoMoons),
    DatabaseObjectListDestination("objects_bright_minor_planets", ObjectListType.MinorPlanets),
    DatabaseObjectListDestination("objects_dwarf_planets", ObjectListType.DwarfPlanets),
    DatabaseObjectListDestination("objects_near_earth", ObjectListType.NearEarthAsteroids),
    DatabaseObjectListDestination("objects_transneptunians", ObjectListType.Transneptunians),
    DatabaseObjectListDestination("objects_bright_stars", ObjectListType.BrightStars),
    DatabaseObjectListDestination("objects_nearby_stars", ObjectListType.NearbyStars),
    DatabaseObjectListDestination("objects_selected_binaries", ObjectListType.SelectedBinaries),
    DatabaseObjectListDestination("objects_popular_binaries", ObjectListType.PopularBinaries),
    DatabaseObjectListDestination("objects_binocular_binaries", ObjectListType.BinocularBinaries),
    DatabaseObjectListDestination("objects_predictable_variables", ObjectListType.PredictableVariables),
    DatabaseObjectListDestination("objects_eruptive_variables", ObjectListType.EruptiveVariables),
    DatabaseObjectListDestination("objects_pulsating_variables", ObjectListType.PulsatingVariables),
    DatabaseObjectListDestination("objects_rotating_variables", ObjectListType.RotatingVariables),
    DatabaseObjectListDestination("objects_cataclysmic_variables", ObjectListType.CataclysmicVariables),
    DatabaseObjectListDestination("objects_eclipsing_variables", ObjectListType.EclipsingVariables),
    DatabaseObjectListDestination("objects_xray_variables", ObjectListType.XRayVariables),
    DatabaseObjectListDestination("objects_globular_clusters", ObjectListType.GlobularClusters),
    DatabaseObjectListDestination("objects_open_clusters", ObjectListType.OpenClusters),
    DatabaseObjectListDestination("objects_gas_nebulae", ObjectListType.GasNebulae),
    DatabaseObjectListDestination("objects_nebula_clusters", ObjectListType.DeepSky),
    DatabaseObjectListDestination("objects_planetary_nebulae", ObjectListType.PlanetaryNebulae),
    DatabaseObjectListDestination("objects_spiral_galaxies", ObjectListType.SpiralGalaxies),
    DatabaseObjectListDestination("objects_elliptical_galaxies", ObjectListType.EllipticalGalaxies),
    DatabaseObjectListDestination("objects_irregular_galaxies", ObjectListType.IrregularGalaxies),
    DatabaseObjectListDestination("objects_supernova_remnants", ObjectListType.SupernovaRemnants),
    DatabaseObjectListDestination("objects_messier", ObjectListType.Messier),
    DatabaseObjectListDestination("objects_caldwell", ObjectListType.Caldwell),
    DatabaseObjectListDestination("objects_treasures", ObjectListType.Treasures),
    DatabaseObjectListDestination("objects_ngc", ObjectListType.NGC0001)
)

/**
 * Shows the shared list screen for one list type. Each callback is built inside remember, keyed on
 * what it captures, so recompositions pass the same lambda instances for as long as the
 * controller, context and manager stay the same.
 */
@Composable
private fun DatabaseObjectListRoute(
    controller: NavController,
    mgr: JDPositionManager,
    type: ObjectListType,
    onOpenNgcCatalogBrowser: (String, String) -> Unit,
    onOpenSkyAreaSearch: (String, String, String) -> Unit,
    useMessierCaldwellSettings: Boolean,
    onOpenMessierCaldwellSettings: (String) -> Unit,
    closeTabOnBack: Boolean = true
) {
    // The context is only needed for the picker to load its title string.
    val context = LocalContext.current
    // popBackStack returns a Boolean, which is dropped so the lambda fits the () -> Unit type.
    val onBack: () -> Unit = remember(controller) { { controller.popBackStack() } }
    val onSelectDateTime: () -> Unit = remember(context, mgr) { { showDateTimePicker(context, mgr) } }
    // The id is encoded because it fills a path segment. For example, id "M 31" becomes "M%2031",
    // and an id containing "/" cannot split the route. The type is inserted unencoded.
    val onOpenObject: (String, String) -> Unit = remember(controller) {
        { objectId, objectType -> controller.navigate("object_detail/${Uri.encode(objectId)}/$objectType") }
    }
    // The argument order is the reverse of onOpenObject: type first, then id, matching the route's
    // segment order.
    val onOpenSkyChart: (String, String) -> Unit = remember(controller) {
        { objectType, objectId -> controller.navigate("sky_view/$objectType/${Uri.encode(objectId)}") }
    }
    // This takes the same (type, id) order and segment layout as the sky chart route.
    val onOpenEphemeris: (String, String) -> Unit = remember(controller) {
        { objectType, objectId -> controller.navigate("ephemeris/$objectType/${Uri.encode(objectId)}") }
    }
    // The list screen has no NGC browser, sky-area search, sky chart, ephemeris or Messier/Caldwell
    // settings controls: those callbacks reach nothing.
    ObjectListScreen(
        type = type,
        onBack = onBack,
        onOpenObject = onOpenObject,
        onSelectDateTime = onSelectDateTime
    )
}

/**
 * The composables capture the useMessierCaldwellSettings value passed here, so a change only
 * reaches them when this builder runs again. onOpenSatelliteSettings is used only by the two
 * satellite destinations.
 */
fun NavGraphBuilder.addDatabaseObjectListRoutes(
    navController: NavHostController,
    mgr: JDPositionManager,
    onOpenNgcCatalogBrowser: (String, String) -> Unit,
    onOpenSatelliteSettings: () -> Unit,
    onOpenSkyAreaSearch: (String, String, String) -> Unit,
    useMessierCaldwellSettings: Boolean,
    onOpenMessierCaldwellSettings: (String) -> Unit
) {
    // One composable is added per table entry, in table order, and each lambda captures its own
    // entry's route and list type.
    destinations.forEach { destination ->
        composable(destination.route) {
            // The solar system entry has its own screen, all other entries share the object list
            if (destination.route == "objects_solar_system") {
                // These callbacks repeat the ones in DatabaseObjectListRoute, so a change to the
                // object_detail, sky_view or ephemeris route formats has to be made in both places
                // and in the satellite routes.
                val context = LocalContext.current
                val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
                val onSelectDateTime: () -> Unit = remember(context, mgr) { { showDateTimePicker(context, mgr) } }
                // The id is Uri.encode'd as a path segment, and the type is inserted as given.
                val onOpenObject: (String, String) -> Unit = remember(navController) {
                    { objectId, objectType ->
                        navController.navigate("object_detail/${Uri.encode(objectId)}/$objectType")
                    }
                }
                // This receives the type first and then the id, the same order as the route
                // segments.
                val onOpenSkyChart: (String, String) -> Unit = remember(navController) {
                    { objectType, objectId ->
                        navController.navigate("sky_view/$objectType/${Uri.encode(objectId)}")
                    }
                }
                // This has the same (type, id) order as the sky chart callback.
                val onOpenEphemeris: (String, String) -> Unit = remember(navController) {
                    { objectType, objectId ->
                        navController.navigate("ephemeris/$objectType/${Uri.encode(objectId)}")
                    }
                }
                // All but the last argument are positional, so their order must follow
                // SolarSystemDatabaseRoute's parameter list. When the setting is off, the settings
                // callback is passed as null rather than as a lambda.
                SolarSystemDatabaseRoute(
                    onBack,
                    onSelectDateTime,
                    onOpenObject,
                    onOpenNgcCatalogBrowser,
                    onOpenSkyAreaSearch,
                    onOpenSkyChart,
                    onOpenEphemeris,
                    useMessierCaldwellSettings,
                    if (useMessierCaldwellSettings) onOpenMessierCaldwellSettings else null,
                    jdPositionManager = mgr
                )
            } else {
                // closeTabOnBack keeps its default of true here, unlike the sky-area route.
                DatabaseObjectListRoute(
                    controller = navController,
                    mgr = mgr,
                    type = destination.objectListType,
                    onOpenNgcCatalogBrowser = onOpenNgcCatalogBrowser,
                    onOpenSkyAreaSearch = onOpenSkyAreaSearch,
                    useMessierCaldwellSettings = useMessierCaldwellSettings,
                    onOpenMessierCaldwellSettings = onOpenMessierCaldwellSettings
                )
            }
        }
    }
    // The overview is shown with showSearch = false, and searching is reached through the separate
    // satellite_search destination.
    composable("objects_satellites") {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        // A satellite opens its object page (the overview hands its object id and type).
        val onOpenSatellite: (String, String) -> Unit = remember(navController) {
            { objectId, objectType ->
                navController.navigate("object_detail/${Uri.encode(objectId)}/$objectType")
            }
        }
        // This navigates to the satellite_search destination registered just below.
        val onOpenSatelliteSearch: () -> Unit = remember(navController) {
            { navController.navigate("satellite_search") }
        }
        SatelliteDatabaseOverviewRoute(
            onBack,
            onOpenSatellite,
            onOpenSatelliteSearch,
            onOpenSatelliteSettings,
            showSearch = false,
            jdPositionManager = mgr
        )
    }
    // The overview's search: its field looks the satellites up by name or NORAD number, a result opens its page.
    composable("satellite_search") {
        // The same overview composable is reused, leaving showSearch at its default. onOpenSearch
        // is a no-op here. These lambdas are not wrapped in remember, so each recomposition passes
        // new instances.
        SatelliteDatabaseOverviewRoute(
            onBack = { navController.popBackStack() },
            onOpenDetails = { objectId, objectType -> navController.navigate("object_detail/${Uri.encode(objectId)}/$objectType") },
            onOpenSearch = {},
            onOpenSettings = onOpenSatelliteSettings,
            jdPositionManager = mgr,
        )
    }
    // queryId is a required path segment and title an optional query parameter, as in
    // "objects_sky_area/q42?title=Orion%20Belt". A route without "?title=" still matches.
    composable(
        "objects_sky_area/{queryId}?title={title}",
        arguments = listOf(
            navArgument("queryId") {
                type = NavType.StringType
            },
            navArgument("title") {
                type = NavType.StringType
                // An absent title argument yields this empty default.
                defaultValue = ""
                // Nullable lets a caller pass title as null without the argument failing to parse.
                nullable = true
            }
        )
    ) { backStackEntry: NavBackStackEntry ->
        val queryId = backStackEntry.arguments?.getString("queryId") ?: return@composable
        // Uri.decode is applied to the value read from the arguments, and a null title becomes "".
        val title = backStackEntry.arguments?.getString("title")?.let { Uri.decode(it) } ?: ""
        // The list type carries the query id and title, and closeTabOnBack is set to false, unlike
        // the table routes.
        DatabaseObjectListRoute(
            controller = navController,
            mgr = mgr,
            type = ObjectListType.SkyAreaSearch(queryId, title),
            onOpenNgcCatalogBrowser = onOpenNgcCatalogBrowser,
            onOpenSkyAreaSearch = onOpenSkyAreaSearch,
            useMessierCaldwellSettings = useMessierCaldwellSettings,
            onOpenMessierCaldwellSettings = onOpenMessierCaldwellSettings,
            closeTabOnBack = false
        )
    }
}

/**
 * Opens the shared date/time picker, prefilled from the manager's current position. When
 * datePositionCopy or its dateTime is null, the device's current date or time is used instead. The
 * fields are copied one by one into java.time values, keeping whole seconds. The choice is
 * written to the manager with setDateTime.
 */
private fun showDateTimePicker(context: Context, mgr: JDPositionManager) {
    // getDatePositionCopy is called twice, once for the date and once for the time, so the two
    // prefills come from separate copies. LocalDate.of and LocalTime.of throw if a field is out of
    // range, for example a month outside 1 to 12. The selection hands monthValue (1 to 12) and
    // hour (0 to 23) to setDateTime, and any fraction of a second is dropped.
    DateTimePickerState.show(
        title = context.getString(R.string.SelectDateTime),
        initialDate = mgr.getDatePositionCopy()?.dateTime?.let { dateTime ->
            LocalDate.of(
                dateTime.year,
                dateTime.monthOfYear,
                dateTime.dayOfMonth
            )
        } ?: LocalDate
            .now(),
        initialTime = mgr.getDatePositionCopy()?.dateTime?.let { dateTime ->
            LocalTime.of(
                dateTime.hourOfDay,
                dateTime.minuteOfHour,
                dateTime.secondOfMinute
            )
        } ?: LocalTime
            .now(),
        onSelected = { date, time ->
            mgr.setDateTime(date.year, date.monthValue, date.dayOfMonth, time.hour, time.minute, time.second)
        }
    )
}
