/*
 * Builds the app's menu tile list and reconciles it with what the repository has stored.
 * createDefaultItems defines every known tile, with titles read from string resources at call
 * time, and getVisibleItems drops the globally hidden ids and renumbers positions. invoke returns
 * a cold flow that loads the stored tiles and takes one of three paths. It regenerates fully when
 * nothing is stored or a stored route is in the obsolete list, refreshes titles and descriptions
 * in place when the locale check fails, and otherwise merges: it appends missing tiles, rewrites
 * legacy tile ids, applies per-id patches and re-adds required tiles. Every path saves its result
 * through the repository before emitting one list.
 */
package com.sollazo.feature.menu.domain.usecase

import android.content.Context
import androidx.core.content.edit
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.domain.model.MenuNavigationAction
import com.sollazo.feature.menu.domain.repository.MenuRepository
import com.sollazo.mobileobservatory.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Injected with the menu repository and the application Context; the Context supplies string
 * resources for titles and the private SharedPreferences file that remembers the highest tile id
 * already seen.
 */
class GetMenuItemsUseCase @Inject constructor(
    private val repository: MenuRepository,
    @ApplicationContext private val context: Context
) {
    /**
     * Create default menu items from resources.
     */
    fun createDefaultItems(): List<MenuItem> {
        // Each call builds a fresh list of 40 tiles and calls getString for each resource title,
        // so titles and resource-backed descriptions follow the locale in effect at call time;
        // invoke relies on this to detect stale stored titles. Ids are not contiguous (12, 13, 17,
        // 35 and 36 are absent), and ids 6 and 7 use literal titles. getVisibleItems and invoke
        // overwrite these position values wherever they take a tile from this list.
        return listOf(
            MenuItem(
                id = 1,
                title = context.getString(R.string.SkyView),
                description = "3D night sky view",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_skyview"),
                navigationAction = MenuNavigationAction.ComposeDestination("sky_view"),
                position = 0,
                viewType = 5
            ),
            MenuItem(
                id = 2,
                title = context.getString(R.string.LiveMode),
                description = "Real-time sky tracking",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_liveview"),
                navigationAction = MenuNavigationAction.ComposeDestination("live_mode"),
                position = 1,
                viewType = 5
            ),
            MenuItem(
                id = 3,
                title = context.getString(R.string.Planisphere),
                description = "Star chart",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_planisphere"),
                navigationAction = MenuNavigationAction.ComposeDestination("planisphere"),
                position = 2,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 4,
                title = context.getString(R.string.AugmentedSkyView),
                description = "Camera overlay mode",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_liveview"),
                navigationAction = MenuNavigationAction.ComposeDestination("augmented_sky_view"),
                position = 3,
                viewType = 5,  // Full width like SkyView/LiveMode tiles
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 5,
                title = context.getString(R.string.SolarSystem3D),
                description = "3D solar system",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_solarsystem3d"),
                navigationAction = MenuNavigationAction.ComposeDestination("solar_system"),
                position = 4,
                viewType = 5,
                isPremiumFeature = true
            ),
            // Hidden items (paused)
            MenuItem(
                id = 6,
                title = "Cardboard Sky View",
                description = "VR sky view",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_skyview_cardboard"),
                navigationAction = MenuNavigationAction.ComposeDestination("cardboard_skyview"),
                position = 5,
                viewType = 5,
                isEnabled = false
            ),
            MenuItem(
                id = 7,
                title = "Cardboard Solar System",
                description = "VR solar system",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_solarsystem3d_cardboard"),
                navigationAction = MenuNavigationAction.ComposeDestination("cardboard_solarsystem"),
                position = 6,
                viewType = 5,
                isEnabled = false
            ),
            MenuItem(
                id = 8,
                title = context.getString(R.string.Events),
                description = "Astronomical events",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_events"),
                navigationAction = MenuNavigationAction.ComposeDestination("events"),
                position = 7,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 9,
                title = context.getString(R.string.TonightsBestObjectList),
                description = "Best objects for tonight",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_tonightsbest"),
                navigationAction = MenuNavigationAction.ComposeDestination("tonights_best"),
                position = 8,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 10,
                title = context.getString(R.string.SolarEclipses),
                description = "Solar eclipse predictions",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_eclipse"),
                navigationAction = MenuNavigationAction.ComposeDestination("solar_eclipses"),
                position = 9,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 11,
                title = context.getString(R.string.LunarEclipses),
                description = "Lunar eclipse predictions",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_lunar_eclipse"),
                navigationAction = MenuNavigationAction.ComposeDestination("lunar_eclipses"),
                position = 10,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 37,
                title = context.getString(R.string.SavedScenes),
                description = "Saved SkyView scenes with screenshots",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_skyviewmoments"),
                navigationAction = MenuNavigationAction.ComposeDestination("skyview_scenes"),
                position = 12,
                viewType = 5,
                isEnabled = true
            ),
            MenuItem(
                id = 14,
                title = context.getString(R.string.Database),
                description = "Celestial object database",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_object_database"),
                navigationAction = MenuNavigationAction.ComposeDestination("database"),
                position = 13,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 15,
                title = context.getString(R.string.SelectedObjects),
                description = "Popular celestial objects",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_popularobjects"),
                navigationAction = MenuNavigationAction.ComposeDestination("popular_objects"),
                position = 14,
                viewType = 5
            ),
            MenuItem(
                id = 16,
                title = context.getString(R.string.favorite_lists_menu_title),
                description = "Your favorite lists",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_favorites"),
                navigationAction = MenuNavigationAction.ComposeDestination("favorites"),
                position = 15,
                viewType = 5,
                    isPremiumFeature = false
            ),
            MenuItem(
                id = 40,
                title = context.getString(R.string.observing_lists_menu_title),
                description = "Custom observing lists",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_observing_plans"),
                navigationAction = MenuNavigationAction.ComposeDestination("observing_lists"),
                position = 16,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 41,
                title = context.getString(R.string.observation_logs_title),
                description = "Recorded observations",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_my_observations"),
                navigationAction = MenuNavigationAction.ComposeDestination("observation_logs"),
                position = 17,
                viewType = 5,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 18,
                title = context.getString(R.string.PreviousObjects),
                description = "Previously viewed objects",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_previous"),
                navigationAction = MenuNavigationAction.ComposeDestination("history"),
                position = 18,
                viewType = 5
            ),
            // Sun item - appears after main items, before Moon
            MenuItem(
                id = 19,
                title = context.getString(R.string.Sun),
                description = "Solar information",
                type = MenuItemType.CelestialObject("sun"),
                iconType = MenuItemIconType.Resource("image_sun"), // Static sun icon
                navigationAction = MenuNavigationAction.ComposeDestination("sun"),
                position = 18, // Just before Moon
                viewType = 1, // Regular celestial object
                isEnabled = false,
                isPremiumFeature = true
            ),
            // Moon item - appears after main items, before jupiter_moons
            MenuItem(
                id = 20,
                title = context.getString(R.string.Moon),
                description = "Lunar information",
                type = MenuItemType.CelestialObject("moon"),
                iconType = MenuItemIconType.Dynamic("icon_moon", "moon"), // Dynamic icon
                navigationAction = MenuNavigationAction.ComposeDestination("moon"),
                position = 19,
                viewType = 1, // Regular celestial object
                isEnabled = true,
                isPremiumFeature = true
            ),
            // Celestial objects
            MenuItem(
                id = 21,
                title = context.getString(R.string.JupiterMoons),
                description = "Moons of Jupiter",
                type = MenuItemType.CelestialObject("jupiter_moons"),
                iconType = MenuItemIconType.Resource("photo_icon_galileian_satellites"),
                navigationAction = MenuNavigationAction.ComposeDestination("jupiter_moons"),
                position = 20,
                viewType = 5
            ),
            MenuItem(
                id = 22,
                title = context.getString(R.string.SaturnMoons),
                description = "Moons of Saturn",
                type = MenuItemType.CelestialObject("saturn_moons"),
                iconType = MenuItemIconType.Resource("photo_icon_saturn_satellites"),
                navigationAction = MenuNavigationAction.ComposeDestination("saturn_moons"),
                position = 21,
                viewType = 5
            ),
            MenuItem(
                id = 23,
                title = context.getString(R.string.ISS),
                description = "International Space Station",
                type = MenuItemType.CelestialObject("iss"),
                iconType = MenuItemIconType.Resource("photo_icon_iss"),
                navigationAction = MenuNavigationAction.ComposeDestination("iss"),
                position = 22,
                viewType = 5,
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 24,
                title = context.getString(R.string.ApparentSizes),
                description = "Compare apparent sizes",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_diameters"),
                navigationAction = MenuNavigationAction.ComposeDestination("apparent_sizes"),
                position = 23,
                viewType = 5
            ),
            // Interactive items
            MenuItem(
                id = 25,
                title = context.getString(R.string.EarthMap),
                description = "Earth day/night map",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("icon_earth_map"),
                navigationAction = MenuNavigationAction.ComposeDestination("earth_map"),
                position = 24,
                viewType = 2, // Regular tile
                isPremiumFeature = true
            ),
            MenuItem(
                id = 26,
                title = context.getString(R.string.Twilight),
                description = "Twilight information",
                type = MenuItemType.DataDisplay(),
                iconType = MenuItemIconType.Resource("photo_icon_twilight"),
                navigationAction = MenuNavigationAction.ComposeDestination("twilight"),
                position = 25,
                viewType = 1
            ),
            MenuItem(
                id = 27,
                title = context.getString(R.string.Search),
                description = "Find celestial objects",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_search"),
                navigationAction = MenuNavigationAction.ComposeDestination("search"),
                position = 26,
                viewType = 0, // Paused
                isEnabled = false // Paused
            ),
            MenuItem(
                id = 28,
                title = context.getString(R.string.WebLinks),
                description = "Useful astronomy websites",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_websites"),
                navigationAction = MenuNavigationAction.ComposeDestination("web_pages"),
                position = 27,
                viewType = 0
            ),
            MenuItem(
                id = 29,
                title = context.getString(R.string.Downloads),
                description = "Downloadable content",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_downloads"),
                navigationAction = MenuNavigationAction.ShowDialog("downloads"),
                position = 28,
                viewType = 0,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 30,
                title = context.getString(R.string.Notifications),
                description = "Notification settings",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_notifications"),
                navigationAction = MenuNavigationAction.ShowDialog("notifications"),
                position = 29,
                viewType = 0,
                isEnabled = true,
                isPremiumFeature = true
            ),
            // Utility items
            MenuItem(
                id = 38,
                title = context.getString(R.string.equipment_my_equipment),
                description = "Telescopes, eyepieces, and equipment",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_my_equipment"),
                navigationAction = MenuNavigationAction.ComposeDestination("equipment"),
                position = 30,
                viewType = 0, // Enabled utility tile
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 39,
                title = context.getString(R.string.astro_calculators_title),
                description = context.getString(R.string.astro_calculators_menu_description),
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_optical_tools"),
                navigationAction = MenuNavigationAction.ComposeDestination("astro_calculators"),
                position = 31,
                viewType = 5,
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 42,
                title = context.getString(R.string.telescope_control_title),
                description = "Bluetooth telescope control",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_telescope_control"),
                navigationAction = MenuNavigationAction.ComposeDestination("telescope_control"),
                position = 32,
                viewType = 0,
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 43,
                title = context.getString(R.string.supporter_tile_title),
                description = "Voluntary supporter subscription",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_supporter"),
                navigationAction = MenuNavigationAction.ComposeDestination("supporter_subscription"),
                position = 33,
                viewType = 0,
                isEnabled = true
            ),
            MenuItem(
                id = 44,
                title = context.getString(R.string.app_feedback_title),
                description = context.getString(R.string.app_feedback_tile_description),
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_app_feedback"),
                navigationAction = MenuNavigationAction.ComposeDestination("app_feedback"),
                position = 34,
                viewType = 0,
                isEnabled = true,
                isPremiumFeature = true
            ),
            MenuItem(
                id = 45,
                title = context.getString(R.string.drawer_menu_glossary),
                description = context.getString(R.string.drawer_menu_glossary_subtitle),
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_glossary"),
                navigationAction = MenuNavigationAction.ComposeDestination("glossary"),
                position = 35,
                viewType = 0,
                isEnabled = true
            ),
            MenuItem(
                id = 31,
                title = context.getString(R.string.Settings),
                description = "App preferences",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_settings"),
                navigationAction = MenuNavigationAction.ComposeDestination("settings"),
                position = 32,
                viewType = 0, // Paused
                isEnabled = false // Paused
            ),
            MenuItem(
                id = 32,
                title = context.getString(R.string.Location),
                description = "Location settings",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("photo_icon_location"),
                navigationAction = MenuNavigationAction.ComposeDestination("location"),
                position = 33,
                viewType = 0 // Navigates to Location Settings screen
            ),
            MenuItem(
                id = 33,
                title = context.getString(R.string.ToggleNightMode),
                description = "Night Mode",
                type = MenuItemType.Interactive(),
                iconType = MenuItemIconType.Resource("photo_icon_nightmode"),
                navigationAction = MenuNavigationAction.ExternalAction("toggle_night_mode"),
                position = 34,
                viewType = 0,
                isEnabled = true
            ),
            MenuItem(
                id = 34,
                title = context.getString(R.string.RateIt),
                description = "Rate this app",
                type = MenuItemType.Navigation,
                iconType = MenuItemIconType.Resource("icon_rate"),
                navigationAction = MenuNavigationAction.ShowDialog("rate_app"),
                position = 35,
                viewType = 0,
                isEnabled = true
            )
        )
    }

    /**
     * Get all menu items for dialogs, excluding globally hidden ones.
     * Globally hidden items (paused indefinitely) are not included anywhere.
     */
    fun getVisibleItems(): List<MenuItem> {
        val allItems = createDefaultItems()

        // Removes the ids in hiddenItemIds (6 and 7), then sets each position to its filtered
        // index, so the 38 remaining tiles run from 0 to 37 without gaps; for example Events (id
        // 8), declared at position 7, ends up at position 5 because the two hidden tiles before it
        // are gone.
        return allItems
            .filter { item -> item.id !in hiddenItemIds }
            .mapIndexed { index, item -> item.copy(position = index) }
    }

    /**
     * Constant tables shared by invoke: ids hidden everywhere, legacy-to-new tile replacements,
     * legacy ids dropped outright, and the set that alone decides each kept tile's premium flag.
     */
    companion object {
        /**
         * Menu item IDs that are hidden globally (paused indefinitely).
         * These items are not shown anywhere - not in main menu, not in "add tiles" dialog.
         */
        private val hiddenItemIds = setOf(6L, 7L)
        /**
         * Describes a tile whose older ids are all rewritten to newId during patching; at most one
         * tile from the group survives, and it takes the position of the first group member found
         * in the stored list.
         */
        data class TileReplacement(
            val legacyIds: Set<Long>,
            val newId: Long
        )

        /**
         * Ids 13 and 36 are folded into 37, the saved scenes tile that invoke also calls
         * savedItemId.
         */
        private val tileReplacements = listOf(
            TileReplacement(legacyIds = setOf(13L, 36L), newId = 37L)
        )

        // Legacy tile IDs that are dropped from stored menus
        private val skippedReplacementIds = setOf(12L, 35L, 17L)

        /**
         * Maps every id of every replacement group, the new id included, to its group, so a legacy
         * id and the new id resolve to the same TileReplacement; with the one group here the keys
         * are 13, 36 and 37. If two groups shared an id, toMap would keep the later pair.
         */
        private val replacementsById = tileReplacements.flatMap { replacement ->
            (replacement.legacyIds + replacement.newId).map { it to replacement }
        }.toMap()

        /**
         * Premium feature tile IDs.
         */
        private val premiumItemIds = setOf(
            3L, 4L, 5L,                // Planisphere, AugmentedSkyView, SolarSystem3D (optical/3D)
            8L, 9L, 10L, 11L, 14L,     // Events calculator, Tonight's Best, Eclipses (2), Database (astronomical)
            19L, 20L,                  // Sun, Moon (current info display)
            23L, 25L, 29L, 30L,        // ISS, EarthMap, Downloads, Notifications manager
            35L, 38L, 39L, 40L, 41L, 42L, 44L  // 35, Equipment, Calculators, Observing lists, Observation logs, Telescope control, App feedback
        )
    }

    /**
     * Get menu items as a Flow: loads the stored items, merges in new default items,
     * applies feature patches and saves any changes back to the repository.
     */
    operator fun invoke(): Flow<List<MenuItem>> {
        // The flow builder makes this cold: each collector reruns the whole load, check, merge and
        // save sequence and receives one emitted list unless a call throws.
        return flow {
            // Id of the saved scenes tile; the merge treats it as mandatory, keeps it after other
            // new tiles, and re-adds it when absent.
            val savedItemId = 37L
            // The stored list drives every branch below; its order is taken as the user's tile
            // order and its ids are compared against the defaults.
            val storedItems = repository.loadMenuItems()
            Timber.tag("GetMenuItemsUseCase").d("Retrieved ${storedItems.size} items from repository")

            // Check if stored items contain obsolete routes that need cleanup
            val obsoleteRoutes = listOf(
                "objects_favorites_modern",
                "objects_seen_it_modern",
                "objects_previous_modern",
                "objects_more"
            )

            var hasObsoleteRoutes = false
            // Route logging and the obsolete scan run only when something is stored; an empty list
            // goes straight to regeneration.
            if (storedItems.isNotEmpty()) {
                // Log all routes for debugging
                storedItems.forEach { item ->
                    val route = (item.navigationAction as? MenuNavigationAction.ComposeDestination)?.route
                    route?.let {
                        Timber.tag("GetMenuItemsUseCase").d("Item ${item.id} '${item.title}' -> route: '$it'")
                    }
                }
                
                // One stored ComposeDestination route in obsoleteRoutes is enough to regenerate;
                // tiles with dialog or external actions have no route and never trigger it.
                // Regeneration also clears the user's hidden ids.
                hasObsoleteRoutes = storedItems.any { item ->
                    val route = (item.navigationAction as? MenuNavigationAction.ComposeDestination)?.route
                    route != null && route in obsoleteRoutes
                }
                Timber.tag("GetMenuItemsUseCase").d("hasObsoleteRoutes: $hasObsoleteRoutes")
            }

            // Regenerate if nothing is stored or if any obsolete routes were found
            val needsFullRegeneration = hasObsoleteRoutes || storedItems.isEmpty()

            // Check if stored items have mixed old/new locale strings (indicating partial locale change)
            var needsLocaleUpdate = false
            // The locale check runs only when the stored list will be kept; on the regeneration
            // path fresh titles arrive with the defaults anyway.
            if (!hasObsoleteRoutes && storedItems.isNotEmpty()) {
                if (storedItems.isEmpty()) {
                    Timber.tag("GetMenuItemsUseCase").d("needsLocaleUpdate: true (empty list)")
                    needsLocaleUpdate = true
                } else {
                    // Check items with known translations - these should all use the current locale
                    val translatedItemsToCheck = listOf(
                        1L to R.string.SkyView,
                        2L to R.string.LiveMode,  
                        3L to R.string.Planisphere,
                        14L to R.string.Database,
                        19L to R.string.Sun,
                        20L to R.string.Moon
                    )

                    // Only reference tiles that are present in storage are counted; a reference
                    // tile the user removed is neither a match nor a mismatch.
                    var matchCount = 0
                    var mismatchCount = 0
                    // Example: stored tiles 1, 2 and 20, where 1 and 2 match and 20 carries a
                    // title from another language, give matchCount 2 and mismatchCount 1, so a
                    // refresh is needed; if none of the six reference ids is stored, matchCount
                    // stays 0 and a refresh is requested as well.
                    for ((itemId, stringResId) in translatedItemsToCheck) {
                        val storedItem = storedItems.find { it.id == itemId }
                        if (storedItem != null) {
                            val currentTitle = context.getString(stringResId)
                            Timber.tag("GetMenuItemsUseCase").d("Checking item $itemId: stored='${storedItem.title}' vs current='$currentTitle'")
                            if (storedItem.title == currentTitle) {
                                matchCount++
                            } else {
                                mismatchCount++
                            }
                        }
                    }

                    // If all checked items match the current locale, treat stored items as current.
                    needsLocaleUpdate = mismatchCount > 0 || matchCount == 0
                    Timber.tag("GetMenuItemsUseCase").d("needsLocaleUpdate: $needsLocaleUpdate (matches=$matchCount, mismatches=$mismatchCount)")
                }
            }

            Timber.tag("GetMenuItemsUseCase").d("needsFullRegeneration: $needsFullRegeneration, needsLocaleRefresh: $needsLocaleUpdate")

            // If stored items exist and don't need full regeneration, merge them smartly
            if (storedItems.isNotEmpty() && !needsFullRegeneration) {
                // Create defaults to check for new items
                val allDefaultItems = createDefaultItems()

                // If only locale needs update, apply locale strings without regenerating
                if (needsLocaleUpdate) {
                    // Create a map of default items by ID for quick lookup
                    val defaultsById = allDefaultItems.associateBy { it.id }
                    
                    // Update title and description for stored items, keeping their positions
                    val updatedItems = storedItems.map { stored ->
                        val default = defaultsById[stored.id]
                        // Tiles absent from the defaults, such as legacy ids, keep their stored
                        // text; only title and description change, so order, positions, enabled
                        // and premium flags stay as stored.
                        if (default != null) {
                            stored.copy(title = default.title, description = default.description)
                        } else {
                            stored
                        }
                    }
                    Timber.tag("GetMenuItemsUseCase").d("Updated locale for ${updatedItems.size} items in place")
                    // Save the updated items while preserving their positions/order
                    repository.saveItemOrder(updatedItems)
                    emit(updatedItems)
                    // Returning here skips merging and patching for this collection; they run on a
                    // later collection once the locale check passes against the refreshed titles.
                    return@flow
                }

                // Otherwise apply normal merge logic (new items, feature patches, etc.)
                val defaultItems = getVisibleItems()  // Excludes paused items
                // Taken from all defaults, including the hidden ids 6 and 7, so with this list it
                // is 45; the fallback of 0 only applies to an empty list.
                val currentMaxId = allDefaultItems.maxOfOrNull { it.id } ?: 0L

                // Track the maximum menu item ID seen so far to detect new items
                // If current max ID is higher, update the tracking value
                val tracePrefs = context.getSharedPreferences("menu_tracking", Context.MODE_PRIVATE)
                // Defaults to 0 when never written, so on a first merge every missing visible tile
                // with a positive id counts as new.
                val previousMaxId = tracePrefs.getLong("max_menu_id_ever_seen", 0L)
                Timber.tag("GetMenuItemsUseCase").d("Current max default ID: $currentMaxId, Previous max ID: $previousMaxId")

                // Make sure the previous max ID is updated if we find new items
                if (currentMaxId > previousMaxId) {
                    // The stored value is raised before the filter runs, but the filter compares
                    // against the local previousMaxId read above. Tiles above the old value are
                    // therefore added in this run, and while the defaults' highest id stays 45
                    // only mandatory ids can be added later. Example: with previous 41 and current
                    // 45, ids 42 to 45 qualify now if missing and not user-hidden; next time
                    // previousMaxId is 45.
                    tracePrefs.edit {
                        putLong("max_menu_id_ever_seen", currentMaxId)
                    }
                    Timber.tag("GetMenuItemsUseCase")
                        .d("Updated max_menu_id_ever_seen to $currentMaxId")
                }

                // Find items in menu that are in defaults but not in stored
                // IMPORTANT: Exclude user-hidden items - if user removed a tile, don't re-add it!
                // Only exclude user-hidden items, not globally hidden items (they were already excluded by getVisibleItems())
                val storedIds = storedItems.map { it.id }.toSet()
                // Ids the user removed; they block re-adding in this merge but are not consulted
                // by the mandatory-tile step further down, so tiles 4 and 37 come back even if
                // listed here.
                val hiddenIds = repository.getHiddenItemIds()
                // These ids bypass the previousMaxId test but not the user-hidden test, so a
                // missing tile 34 is still added when previousMaxId is already 45.
                val mandatoryNewIds = setOf(34L, savedItemId, 38L, 39L, 40L, 41L, 42L, 43L, 44L, 45L) // Mandatory items that should be added even if not above previousMaxId

                // Iterates the visible defaults, so ids 6 and 7 are never added here, and new
                // tiles come out in default-list order.
                val newItems = defaultItems.filter { defaultItem ->
                    val isUserHidden = defaultItem.id in hiddenIds

                    // A replacement tile counts as missing only if neither it nor any tile it replaces is stored
                    val replacement = replacementsById[defaultItem.id]
                    // For tile 37, storing any of 13, 36 or 37 counts as present, so a user who
                    // still has a legacy tile does not also receive 37 here; the patch loop turns
                    // that legacy tile into 37 instead. Ids 13 and 36 are not in the defaults, so
                    // this branch only ever sees the new id.
                    val isMissing = if (replacement != null && defaultItem.id == replacement.newId) {
                        storedIds.none { storedId -> storedId == replacement.newId || storedId in replacement.legacyIds }
                    } else {
                        defaultItem.id !in storedIds
                    }

                    // A new item is one that:
                    // 1. Is NOT user-hidden AND
                    // 2. Is missing from the stored items AND
                    // 3. EITHER has an ID greater than what we've seen before OR is in the mandatory list
                    val isGenuinelyNew = !isUserHidden &&
                                       isMissing &&
                                       (defaultItem.id > previousMaxId || defaultItem.id in mandatoryNewIds)
                    isGenuinelyNew
                }

                // newItems keeps default-list order unless 37 is among them.
                val mergedItems = if (newItems.isNotEmpty()) {
                    // If the saved scenes tile is among the new items, put it last
                    val mandatoryNewItems = newItems.filter { it.id == savedItemId }
                    // Moving 37 behind the other new tiles keeps the saved scenes tile after them;
                    // for example new tiles [37, 38, 43] in default order become [38, 43, 37].
                    val nonMandatoryNewItems = newItems.filter { it.id != savedItemId }
                    val newItemsToAppend = if (mandatoryNewItems.isNotEmpty()) {
                        nonMandatoryNewItems + mandatoryNewItems
                    } else {
                        newItems
                    }

                    // Check if the saved scenes tile is the last stored item
                    val savedItemIndex = storedItems.indexOfFirst { it.id == savedItemId }
                    // When the stored list already ends with 37, new tiles go in before it so it
                    // stays last, and every position is rewritten to its index; for example stored
                    // [1, 2, 37] plus new [43] gives [1, 2, 43, 37] at positions 0 to 3. If 37 is
                    // stored anywhere else, the else branch appends instead.
                    if (savedItemIndex != -1 && savedItemIndex == storedItems.lastIndex) {
                        // Insert the new items just before the saved scenes tile
                        val mutableStored = storedItems.toMutableList()
                        // addAll at savedItemIndex shifts 37 to the end, behind the inserted
                        // block.
                        mutableStored.addAll(savedItemIndex, newItemsToAppend)
                        mutableStored.mapIndexed { index, item -> item.copy(position = index) }
                    } else {
                        // Normal behavior: append at end
                        val maxPosition = storedItems.maxOfOrNull { it.position } ?: -1
                        // Appending leaves stored positions untouched and numbers new tiles after
                        // the largest stored position, not after the list size; for example a
                        // stored max position of 30 and new tiles [43, 37] give positions 31 and
                        // 32.
                        val newItemsWithPositions = newItemsToAppend.mapIndexed { index, item ->
                            item.copy(position = maxPosition + 1 + index)
                        }
                        Timber.tag("GetMenuItemsUseCase").d("Adding ${newItems.size} genuinely new menu items: ${newItems.map { it.title }}")
                        // Stored tiles are kept unchanged ahead of the new ones.
                        storedItems + newItemsWithPositions
                    }
                } else {
                    Timber.tag("GetMenuItemsUseCase").d("No new menu items to add (missing items were user-deleted)")
                    // Nothing is added when nothing is missing, or when every missing default is
                    // user-hidden, or neither above previousMaxId nor mandatory.
                    storedItems
                }

                // Apply feature patches to keep menu items up-to-date with app changes
                // This is done separately to handle features that need updates after menu items were created/stored
                val patchedItems = mergedItems.let { items ->
                    val defaultsById = allDefaultItems.associateBy { it.id }
                    // adjustedItems collects survivors in stored order, normalizedIds holds every
                    // id already kept so later duplicates are dropped, and variantTitleIds holds
                    // replacement ids already produced so further members of the same group are
                    // dropped.
                    val adjustedItems = mutableListOf<MenuItem>()
                    val normalizedIds = mutableSetOf<Long>()
                    val variantTitleIds = mutableSetOf<Long>()
                    // Set by every change below, but it only drives the summary log line; whether
                    // to save is decided by comparing the lists after patching.
                    var hasChanges = false

                    // Walks the merged tiles in order, so the earlier tile wins when ids repeat or
                    // a replacement group appears more than once.
                    items.forEach { item ->
                        val replacement = replacementsById[item.id]
                        // Ids 12, 35 and 17 are removed from stored menus with no substitute; none
                        // of them is in the defaults either.
                        val shouldSkip = item.id in skippedReplacementIds
                        if (shouldSkip) {
                            hasChanges = true
                            return@forEach
                        }

                        val replacementId = replacement?.newId
                        // A stored 13, 36 or 37 is swapped for a fresh copy of default 37 that
                        // keeps the stored position and is forced enabled, so its title,
                        // description, action and flags come from the defaults. Example: stored 13
                        // at position 4 and 36 at position 9 yield one 37 at position 4, and 36 is
                        // dropped.
                        val finalItem = if (replacementId != null) {
                            // Drop further tiles once their replacement has been added
                            if (replacementId in variantTitleIds) {
                                hasChanges = true
                                return@forEach
                            }
                            defaultsById[replacementId]?.copy(
                                position = item.position,
                                isEnabled = true
                            )?.also { newItem ->
                                if (!(item.id == replacementId && item == newItem)) {
                                    // A stored 37 that already equals the fresh default copy does
                                    // not count as a change.
                                    hasChanges = true
                                }
                                variantTitleIds.add(replacementId)
                                normalizedIds.add(replacementId)
                            } ?: run {
                                // Reached only if the default for the new id is missing; the
                                // stored tile is then kept as it is unless its id was already
                                // kept.
                                if (item.id in normalizedIds) {
                                    hasChanges = true
                                    return@forEach
                                }
                                item
                            }
                        } else {
                            // For tiles outside any replacement group, a repeated id is dropped,
                            // keeping the first occurrence and its position.
                            if (item.id in normalizedIds) {
                                hasChanges = true
                                return@forEach
                            }
                            item
                        }

                        adjustedItems.add(finalItem)
                        normalizedIds.add(finalItem.id)
                    }

                    // Feature patch 1: Ensure Augmented Sky View (id=4) navigation and enabled state are up-to-date
                    var itemsAfterPatching = adjustedItems.map { item ->
                        if (item.id == 4L) {
                            // Tile 4 is forced to the augmented_sky_view route and enabled; a
                            // stored tile with a dialog or external action has a null route here,
                            // so it is rewritten too.
                            val currentRoute = (item.navigationAction as? MenuNavigationAction.ComposeDestination)?.route
                            val needsPatching = currentRoute != "augmented_sky_view" || !item.isEnabled
                            if (needsPatching) {
                                Timber.tag("GetMenuItemsUseCase").d("Updating Augmented Sky View tile (id=4): enabled=${!item.isEnabled}, route=${currentRoute != "augmented_sky_view"} (was: $currentRoute)")
                                hasChanges = true
                                item.copy(
                                    navigationAction = MenuNavigationAction.ComposeDestination("augmented_sky_view"),
                                    isEnabled = true
                                )
                            } else {
                                item
                            }
                        } else if (item.id == 9L) {
                            // Tiles 9 and 33 only have their enabled flag forced on; every other
                            // field stays as stored.
                            if (!item.isEnabled) {
                                Timber.tag("GetMenuItemsUseCase").d("Enabling Tonight's Best tile (id=9)")
                                hasChanges = true
                                item.copy(isEnabled = true)
                            } else {
                                item
                            }
                        } else if (item.id == 33L) {
                            if (!item.isEnabled) {
                                Timber.tag("GetMenuItemsUseCase").d("Enabling Night Mode tile (id=33)")
                                hasChanges = true
                                item.copy(isEnabled = true)
                            } else {
                                item
                            }
                        } else if (item.id == 34L) {
                            // Patch 34 (Rate App): Ensure it's enabled and has the correct dialog action
                            // This fixes existing users who already have the tile in their stored menu items
                            if (!item.isEnabled || item.navigationAction != MenuNavigationAction.ShowDialog("rate_app")) {
                                Timber.tag("GetMenuItemsUseCase").d("Enabling Rate App tile (id=34)")
                                hasChanges = true
                                item.copy(
                                    navigationAction = MenuNavigationAction.ShowDialog("rate_app"),
                                    isEnabled = true
                                )
                            } else {
                                item
                            }
                        } else {
                            item
                        }
                    }

                    // Feature patch 2: Update premium feature flags for all items based on premiumItemIds set
                    itemsAfterPatching = itemsAfterPatching.map { item ->
                        val shouldBePremium = item.id in premiumItemIds
                        // premiumItemIds alone sets the flag on kept tiles, overriding stored and
                        // default values; tile 16, and 37 once stored, end with false, and every
                        // stored tile whose id is in the set ends with true.
                        if (item.isPremiumFeature != shouldBePremium) {
                            Timber.tag("GetMenuItemsUseCase").d("Updating premium flag for tile (id=${item.id}): $shouldBePremium")
                            hasChanges = true
                            item.copy(isPremiumFeature = shouldBePremium)
                        } else {
                            item
                        }
                    }

                    // Feature patch 3: Ensure all mandatory items are present
                    // This ensures that features like AugmentedSkyView and SavedScenes stay available for everyone.
                    val itemsMutable = itemsAfterPatching.toMutableList()
                    // Computed once before the loop, which is enough because the loop only adds
                    // ids that were absent.
                    val currentItemIdsInList = itemsMutable.map { it.id }.toSet()
                    // setOf keeps insertion order, so when both are missing 4 is appended before
                    // 37; for example a max position of 20 gives 4 at 21 and 37 at 22, since
                    // maxPos is recomputed after each add.
                    val mandatoryIds = setOf(4L, savedItemId)

                    mandatoryIds.forEach { mandatoryId ->
                        if (mandatoryId !in currentItemIdsInList) {
                            // The added tile is the plain default copy, so it carries the default
                            // premium flag because the premium pass has already run.
                            val defaultMandatoryItem = allDefaultItems.find { it.id == mandatoryId }
                            if (defaultMandatoryItem != null) {
                                // Add it back at the end
                                val maxPos = itemsMutable.maxOfOrNull { it.position } ?: -1
                                // Forced enabled and placed after the current largest position.
                                itemsMutable.add(defaultMandatoryItem.copy(position = maxPos + 1, isEnabled = true))
                                hasChanges = true
                                Timber.tag("GetMenuItemsUseCase").d("Adding back missing mandatory tile: ${defaultMandatoryItem.title} (id=$mandatoryId)")
                            }
                        }
                    }

                    if (hasChanges) {
                        Timber.tag("GetMenuItemsUseCase")
                            .d("Applied feature patches to menu items")
                    }

                    // The mutable list itself becomes the result that is compared, saved and
                    // emitted.
                    itemsMutable
                }

                // Save back if items changed
                if (patchedItems.size != storedItems.size || patchedItems != storedItems) {
                    // Lists are compared structurally, so any changed, dropped or added tile or
                    // any reordering triggers a save, while an identical result is emitted without
                    // writing.
                    Timber.tag("GetMenuItemsUseCase")
                        .d("Updated menu items, saving to repository")
                    repository.saveItemOrder(patchedItems)
                } else {
                    Timber.tag("GetMenuItemsUseCase")
                        .d("Using stored items: ${storedItems.size}")
                }
                // Emits the patched list even when nothing was saved, in which case it equals the
                // stored list.
                emit(patchedItems)
            } else {
                // Generate default items (excluding paused/hidden items - only if no stored items OR obsolete routes found)
                // Clear hidden items when regenerating
                repository.clearHiddenItems()
                // Regeneration discards the stored order and the user-hidden ids cleared just
                // above, and starts from the 38 visible defaults at positions 0 to 37; the max-id
                // preference is not touched on this path.
                val visibleItems = getVisibleItems()  // Excludes paused items
                Timber.tag("GetMenuItemsUseCase")
                    .d("Created ${visibleItems.size} default items, saving to repository")
                // Save default items to repository and emit them
                repository.saveItemOrder(visibleItems)
                // Emits the same list that was just saved.
                emit(visibleItems)
            }
        }
    }
}
