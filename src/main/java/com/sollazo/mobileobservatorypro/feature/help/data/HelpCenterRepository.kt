/*
 * Builds an in-memory catalogue of help-center entries covering app screens, app settings, sky
 * view settings, menu items and object types, and serves it localized and searchable. Each entry
 * is a HelpEntryDefinition holding string-resource ids, search keywords, an optional ranking boost
 * and a HelpDestination that yields both a navigation route and a readable breadcrumb. The
 * catalogue is assembled lazily on first use by buildDefinitions through small factory helpers,
 * and it keeps resource ids rather than text. featuredEntries and search run on the injected
 * default dispatcher and resolve titles, summaries and breadcrumbs on every call. search
 * normalizes the query into a-z0-9 tokens, scores every definition against title, keywords,
 * breadcrumb and summary, and sorts by score, kind and title.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.sollazo.common.dispatcher.Dispatcher
import com.sollazo.feature.settings.presentation.SettingsSection
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Singleton scope means every caller shares one lazily built catalogue, so the entries, including
 * keyword lists read from string arrays during the build, live as long as this instance. The
 * injected application context is the only source of text: titles, summaries, keyword arrays and
 * breadcrumbs are all read through it. The inner destination classes produce their labels through
 * the outer joinPath, which resolves with this same context.
 */
@Singleton
class HelpCenterRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    @param:Dispatcher(Dispatcher.Mpo.Default) private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Built on first access, which normally happens inside featuredEntries or search and therefore
     * on a defaultDispatcher thread rather than at injection. lazy's default synchronized mode
     * makes concurrent first callers wait for a single build. The list order is the order of the
     * add calls in buildDefinitions; featuredEntries returns it unchanged and search keeps it for
     * results that tie on score, kind and title.
     */
    private val definitions: List<HelpEntryDefinition> by lazy(::buildDefinitions)

    /**
     * Subset of the catalogue whose destination opens either the sky view settings sheet or the
     * sky view menu, kept in catalogue order. Entries pointing at the FOV frame dialog use
     * SkyViewFovFrameDestination and are not part of it. Reading this property forces definitions
     * to be built first.
     */
    private val skyViewDefinitions by lazy {
        definitions.filter { it.destination is SkyViewSettingsDestination || it.destination is SkyViewMenuDestination }
    }

    /**
     * Subset whose destination is a section of the app settings screen, in catalogue order. Both
     * settingsEntry and categoryEntry produce SettingsSectionDestination, so single settings and
     * whole sections land here together.
     */
    private val settingsDefinitions by lazy {
        definitions.filter { it.destination is SettingsSectionDestination }
    }

    /**
     * Assembles the whole catalogue in one pass. Apart from readKeywords and skyQualityKeywords,
     * which read string arrays from resources while the list is built, entries are plain data
     * holding resource ids, so text is only resolved later by localize and score. Ids are plain
     * strings; nothing here checks that they are unique, and a repeated id would simply appear
     * twice in both featuredEntries and search results.
     */
    private fun buildDefinitions(): List<HelpEntryDefinition> = buildList {
        // Top-level app screens, each routed by a StaticRouteDestination whose breadcrumb starts
        // at the dashboard title. Entries without a description argument show the generic feature
        // summary and earn no summary points in search. app.night_mode carries a boost of 1_200,
        // so a single keyword hit gives 26 + 1_200 = 1_226, more than ten exact title matches at
        // 120 each. app.area_search appends the help_center_keywords_route_area_search array to
        // its inline aliases; a missing array adds nothing.
        addAll(
            listOf(
                createFeatureEntry(
                    id = "app.dashboard",
                    title = R.string.drawer_menu_dashboard,
                    route = "dashboard",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard),
                    description = R.string.drawer_menu_dashboard_subtitle,
                    aliases = listOf("home", "start", "main menu", "overview"),
                ),
                createFeatureEntry(
                    id = "app.night_mode",
                    title = R.string.night_mode_simplified_title,
                    route = "dashboard",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_dashboard_subtitle,
                        R.string.night_mode_simplified_title,
                    ),
                    description = R.string.night_mode_simplified_description,
                    aliases = listOf(
                        "night",
                        "night mode",
                        "red night mode",
                        "red mode",
                        "red filter",
                        "night vision",
                        "dark adaptation",
                        "night observing",
                        "nachtmodus",
                        "rotmodus",
                        "rotfilter",
                    ),
                    priority = 1_200,
                ),
                createFeatureEntry(
                    id = "app.sky_view",
                    title = R.string.drawer_menu_sky_view,
                    route = "sky_view",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_sky_view,
                    ),
                    description = R.string.drawer_menu_sky_view_subtitle,
                    aliases = listOf("star map", "sky map", "live sky", "constellations"),
                ),
                createFeatureEntry(
                    id = "app.planisphere",
                    title = R.string.drawer_menu_planisphere,
                    route = "sky_view_zenith",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_planisphere,
                    ),
                    description = R.string.drawer_menu_planisphere_subtitle,
                    aliases = listOf("top view", "zenith", "star chart", "planisphere"),
                ),
                createFeatureEntry(
                    id = "app.augmented_sky",
                    title = R.string.drawer_menu_augmented,
                    route = "augmented_sky_view",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_augmented,
                    ),
                    description = R.string.drawer_menu_augmented_subtitle,
                    aliases = listOf("ar", "camera overlay", "augmented reality"),
                ),
                createFeatureEntry(
                    id = "app.solar_system_3d",
                    title = R.string.drawer_menu_solar_system_3d,
                    route = "solar_system_3d",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_solar_system_3d,
                    ),
                    description = R.string.drawer_menu_solar_system_3d_subtitle,
                    aliases = listOf("3d planets", "planet viewer", "orbits"),
                ),
                createFeatureEntry(
                    id = "app.tonights_best",
                    title = R.string.drawer_menu_tonight,
                    route = "tonights_best",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_tonight,
                    ),
                    description = R.string.drawer_menu_tonight_subtitle,
                    aliases = listOf("best objects", "what to observe tonight", "recommended targets"),
                ),
                createFeatureEntry(
                    id = "app.events",
                    title = R.string.drawer_menu_events,
                    route = "events",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_events,
                    ),
                    description = R.string.drawer_menu_events_subtitle,
                    aliases = listOf("astronomical events", "conjunctions", "meteor showers", "calendar"),
                ),
                createFeatureEntry(
                    id = "app.favorite_events",
                    title = R.string.FavoriteEvents,
                    route = "favorite_events",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_events,
                        R.string.FavoriteEvents,
                    ),
                    description = R.string.FavoriteEventsEmptyHint,
                    aliases = listOf("saved events", "event reminders", "favorite conjunctions"),
                ),
                createFeatureEntry(
                    id = "app.solar_eclipses",
                    title = R.string.drawer_menu_solar_eclipses,
                    route = "solar_eclipses",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_solar_eclipses,
                    ),
                    description = R.string.drawer_menu_solar_eclipses_subtitle,
                    aliases = listOf("sun eclipse", "eclipse map", "total eclipse"),
                ),
                createFeatureEntry(
                    id = "app.lunar_eclipses",
                    title = R.string.drawer_menu_lunar_eclipses,
                    route = "lunar_eclipses",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_lunar_eclipses,
                    ),
                    description = R.string.drawer_menu_lunar_eclipses_subtitle,
                    aliases = listOf("moon eclipse", "blood moon", "umbra"),
                ),
                createFeatureEntry(
                    id = "app.sun",
                    title = R.string.drawer_menu_sun,
                    route = "sun",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_sun,
                    ),
                    description = R.string.drawer_menu_sun_subtitle,
                    aliases = listOf("space weather", "solar activity", "sunspots"),
                ),
                createFeatureEntry(
                    id = "app.moon",
                    title = R.string.drawer_menu_moon,
                    route = "moon",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_moon,
                    ),
                    description = R.string.drawer_menu_moon_subtitle,
                    aliases = listOf("lunar map", "moon phase", "craters"),
                ),
                createFeatureEntry(
                    id = "app.iss",
                    title = R.string.drawer_menu_iss,
                    route = "iss",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_iss,
                    ),
                    description = R.string.drawer_menu_iss_subtitle,
                    aliases = listOf("international space station", "satellite pass", "iss tracker"),
                ),
                createFeatureEntry(
                    id = "app.earth_map",
                    title = R.string.drawer_menu_earth_map,
                    route = "earth_map",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_earth_map,
                    ),
                    description = R.string.drawer_menu_earth_map_subtitle,
                    aliases = listOf("terminator", "day night map", "subsolar point"),
                ),
                createFeatureEntry(
                    id = "app.twilight",
                    title = R.string.drawer_menu_twilight,
                    route = "twilight",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_twilight,
                    ),
                    description = R.string.drawer_menu_twilight_subtitle,
                    aliases = listOf("sunrise", "sunset", "blue hour", "golden hour", "twilight times"),
                ),
                createFeatureEntry(
                    id = "app.search",
                    title = R.string.Search,
                    route = "search",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.Search),
                    description = R.string.SearchPlaceholder,
                    aliases = listOf("find object", "object search", "search celestial objects"),
                ),
                createFeatureEntry(
                    id = "app.area_search",
                    title = R.string.sky_area_search_title,
                    route = "search?mode=area",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.Search,
                        R.string.sky_area_search_title,
                    ),
                    description = R.string.help_center_area_search_summary,
                    aliases = listOf(
                        "area search",
                        "sky area",
                        "visible sky",
                        "local horizon",
                        "coordinate range",
                        "magnitude range",
                        "equipment filter",
                        "object type filter",
                        "bereichssuche",
                        "gebietssuche",
                        "sichtbarer himmel",
                        "lokaler horizont",
                        "recherche par zone",
                        "zone du ciel",
                        "ciel visible",
                        "horizon local",
                        "búsqueda de área",
                        "zona del cielo",
                        "cielo visible",
                        "horizonte local",
                        "ricerca area",
                        "area del cielo",
                        "cielo visibile",
                        "orizzonte locale",
                    ) + readKeywords(R.array.help_center_keywords_route_area_search),
                ),
                createFeatureEntry(
                    id = "app.equipment",
                    title = R.string.drawer_menu_my_equipment,
                    route = "equipment",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_my_equipment),
                    description = R.string.drawer_menu_my_equipment_subtitle,
                    aliases = listOf("telescopes", "eyepieces", "cameras", "binoculars"),
                ),
                createFeatureEntry(
                    id = "app.equipment_selection",
                    title = R.string.calc_equipment_selection,
                    route = "equipment_select",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_my_equipment,
                        R.string.calc_equipment_selection,
                    ),
                    aliases = listOf("choose equipment", "select telescope", "select camera", "equipment picker"),
                ),
                createFeatureEntry(
                    id = "app.astro_calculators",
                    title = R.string.astro_calculators_title,
                    route = "astro_calculators",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.astro_calculators_title),
                    description = R.string.astro_calculators_menu_description,
                    aliases = listOf("optical tools", "magnification", "fov calculator", "npf rule"),
                ),
                createFeatureEntry(
                    id = "app.observing_lists",
                    title = R.string.observing_lists_title,
                    route = "observing_lists",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.observing_lists_title),
                    description = R.string.drawer_menu_observing_plans_subtitle,
                    aliases = listOf("observing plans", "target list", "observation plan"),
                ),
                createFeatureEntry(
                    id = "app.observation_logs",
                    title = R.string.observation_logs_title,
                    route = "observation_logs",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.observation_logs_title),
                    description = R.string.drawer_menu_my_observations_subtitle,
                    aliases = listOf("journal", "logbook", "observation diary", "notes"),
                ),
                createFeatureEntry(
                    id = "app.previous_objects",
                    title = R.string.drawer_menu_previous_objects,
                    route = "objects_previous",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_previous_objects),
                    description = R.string.drawer_menu_previous_objects_subtitle,
                    aliases = listOf("history", "recent objects", "recently viewed"),
                ),
                createFeatureEntry(
                    id = "app.jupiter_moons",
                    title = R.string.drawer_menu_jupiter_moons,
                    route = "jupiter_moons",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_jupiter_moons),
                    description = R.string.drawer_menu_jupiter_moons_subtitle,
                    aliases = listOf("galilean moons", "io europa ganymede callisto"),
                ),
                createFeatureEntry(
                    id = "app.saturn_moons",
                    title = R.string.drawer_menu_saturn_moons,
                    route = "saturn_moons",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_saturn_moons),
                    description = R.string.drawer_menu_saturn_moons_subtitle,
                    aliases = listOf("titan", "saturn satellites", "major moons"),
                ),
                createFeatureEntry(
                    id = "app.location",
                    title = R.string.drawer_menu_location,
                    route = "location",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_location),
                    description = R.string.drawer_menu_location_subtitle,
                    aliases = listOf("observing location", "city", "gps", "map", "coordinates"),
                ),
                createFeatureEntry(
                    id = "app.settings",
                    title = R.string.settings_title,
                    route = "settings",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_settings),
                    description = R.string.drawer_menu_settings_subtitle,
                    aliases = listOf("preferences", "app settings", "language", "backup"),
                ),
                createFeatureEntry(
                    id = "app.telescope_control",
                    title = R.string.telescope_control_title,
                    route = "telescope_control",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.telescope_control_title),
                    description = R.string.drawer_menu_telescope_control_subtitle,
                    aliases = listOf("goto mount", "slew telescope", "bluetooth telescope", "wifi telescope"),
                ),
                createFeatureEntry(
                    id = "app.app_feedback",
                    title = R.string.drawer_menu_app_feedback,
                    route = "app_feedback",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_app_feedback),
                    description = R.string.drawer_menu_app_feedback_subtitle,
                    aliases = listOf("feedback form", "report feedback", "suggestion"),
                ),
                createFeatureEntry(
                    id = "app.premium",
                    title = R.string.upgrade_to_premium,
                    route = "premium",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.upgrade_to_premium),
                    description = R.string.drawer_menu_premium_subtitle,
                    aliases = listOf("subscription", "unlock features", "premium"),
                ),
                createFeatureEntry(
                    id = "app.supporter",
                    title = R.string.supporter_screen_title,
                    route = "supporter_subscription",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.supporter_screen_title),
                    description = R.string.supporter_drawer_subtitle,
                    aliases = listOf("support development", "voluntary subscription", "supporter"),
                ),
                createFeatureEntry(
                    id = "app.about",
                    title = R.string.drawer_menu_about,
                    route = "about",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_about),
                    aliases = listOf("about mobile observatory", "version", "what's new"),
                ),
            ),
        )

        // Whole sections of the app settings screen, as CATEGORY entries. categoryEntry receives
        // the SettingsSection value itself, so the route is settings?section= followed by the
        // section key and the breadcrumb is the settings title followed by the section title with
        // no item. A search can thus match a section as a whole alongside the single settings
        // below that open the same route.
        addAll(
            listOf(
                categoryEntry(
                    "settings.section.startup",
                    R.string.settings_startup_section,
                    SettingsSection.STARTUP,
                    listOf("start settings", "startup settings", "launch behavior"),
                ),
                categoryEntry(
                    "settings.section.display",
                    R.string.settings_display_section,
                    SettingsSection.DISPLAY,
                    listOf("display settings", "screen settings", "appearance"),
                ),
                categoryEntry(
                    "settings.section.location",
                    R.string.settings_location_section,
                    SettingsSection.LOCATION,
                    listOf("gps settings", "location settings", "position settings"),
                ),
                categoryEntry(
                    "settings.section.privacy",
                    R.string.settings_privacy_section,
                    SettingsSection.PRIVACY,
                    listOf("privacy settings", "analytics settings", "tracking settings"),
                ),
                categoryEntry(
                    "settings.section.backup",
                    R.string.settings_backup_section,
                    SettingsSection.BACKUP,
                    listOf("backup settings", "data management", "restore settings"),
                ),
            ),
        )

        // Single app settings. Arguments are id, title, title of the section holding the setting,
        // description and aliases. The third argument is a section title string, not a
        // SettingsSection value. Each one repeats a title from the block above, so a setting moved
        // to another section needs that id changed here by hand. null is passed where a setting
        // has no description: location priority and panorama cache. The automatic sky
        // quality entry starts its aliases with skyQualityKeywords(). Three location entries use
        // the same list, so a sky-quality query reaches all four.
        addAll(
            listOf(
                settingsEntry(
                    "settings.default_start_screen",
                    R.string.settings_default_start_screen_title,
                    R.string.settings_startup_section,
                    R.string.settings_default_start_screen_description,
                    listOf("startup screen", "launch screen", "open dashboard on start", "open sky view on start"),
                ),
                settingsEntry(
                    "settings.time_format",
                    R.string.settings_time_format_title,
                    R.string.settings_display_section,
                    R.string.settings_time_format_24h_description,
                    listOf("24 hour clock", "12 hour clock", "am pm"),
                ),
                settingsEntry(
                    "settings.keep_screen_on",
                    R.string.settings_keep_screen_on_title,
                    R.string.settings_display_section,
                    R.string.settings_keep_screen_on_description,
                    listOf("screen awake", "prevent sleep", "display on"),
                ),
                settingsEntry(
                    "settings.auto_fetch_location",
                    R.string.settings_auto_fetch_location_title,
                    R.string.settings_location_section,
                    R.string.settings_auto_fetch_location_description,
                    listOf("automatic location", "gps on startup", "fetch location"),
                ),
                settingsEntry(
                    "settings.auto_sky_quality_new_locations",
                    R.string.settings_auto_sky_quality_new_locations_title,
                    R.string.settings_location_section,
                    R.string.settings_auto_sky_quality_new_locations_description,
                    skyQualityKeywords() + listOf(
                        "automatic bortle",
                        "auto bortle",
                        "new locations",
                        "default sky quality",
                    ),
                ),
                settingsEntry(
                    "settings.location_priority",
                    R.string.settings_location_priority_title,
                    R.string.settings_location_section,
                    null,
                    listOf("location method", "gps only", "wifi only", "network location", "accuracy"),
                ),
                settingsEntry(
                    "settings.local_horizon_rise_set",
                    R.string.settings_local_horizon_rise_set_title,
                    R.string.settings_location_section,
                    R.string.settings_local_horizon_rise_set_description,
                    listOf("terrain rise set", "topographic rise set", "local horizon"),
                ),
                settingsEntry(
                    "settings.panorama_cache",
                    R.string.settings_panorama_cache_title,
                    R.string.settings_location_section,
                    null,
                    listOf("landscape cache", "panorama storage", "cached panoramas", "terrain photos"),
                ),
                settingsEntry(
                    "settings.analytics",
                    R.string.settings_analytics_title,
                    R.string.settings_privacy_section,
                    R.string.settings_analytics_description,
                    listOf("privacy", "telemetry", "usage analytics"),
                ),
                settingsEntry(
                    "settings.backup_create",
                    R.string.settings_backup_create_title,
                    R.string.settings_backup_section,
                    R.string.settings_backup_create_description,
                    listOf("export backup", "save data", "backup file"),
                ),
                settingsEntry(
                    "settings.backup_restore",
                    R.string.settings_backup_restore_title,
                    R.string.settings_backup_section,
                    R.string.settings_backup_restore_description,
                    listOf("import backup", "restore data", "recover data"),
                ),
                settingsEntry(
                    "settings.reset_app",
                    R.string.settings_reset_app_title,
                    R.string.settings_backup_section,
                    R.string.settings_reset_app_description,
                    listOf("clear data", "factory reset", "delete all data"),
                ),
            ),
        )

        // Favorite lists, seen-it list, object database and details, saved sky view scenes and web
        // links. objects.details has the same "search" route as app.search, so both lead to the
        // same screen.
        addAll(
            listOf(
                createFeatureEntry(
                    id = "lists.favorite_lists",
                    title = R.string.favorite_lists_title,
                    route = "favorites",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.favorite_lists_title),
                    aliases = listOf("favorites list", "multiple favorites", "favorite collections"),
                ),
                createFeatureEntry(
                    id = "lists.seen_it",
                    title = R.string.SeenItList,
                    route = "seen_it",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.SeenItList),
                    description = R.string.SeenItListDescription,
                    aliases = listOf("observed objects", "seen list", "already observed"),
                ),
                createFeatureEntry(
                    id = "objects.database",
                    title = R.string.ObjectTypes,
                    route = "database",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.Search, R.string.ObjectTypes),
                    description = R.string.ObjectTypesSubTitle,
                    aliases = listOf("object database", "messier catalog", "ngc", "browse objects"),
                ),
                createFeatureEntry(
                    id = "objects.details",
                    title = R.string.object_detail_action,
                    route = "search",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.Search,
                        R.string.object_detail_action,
                    ),
                    aliases = listOf("object page", "object information", "details screen"),
                ),
                createFeatureEntry(
                    id = "skyview.saved_scenes",
                    title = R.string.SavedScenes,
                    route = "skyview_scenes",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.drawer_menu_sky_view,
                        R.string.SavedScenes,
                    ),
                    description = R.string.SavedScenesEmptyHint,
                    aliases = listOf("saved views", "sky scenes", "scene bookmarks"),
                ),
                createFeatureEntry(
                    id = "app.web_links",
                    title = R.string.WebLinks,
                    route = "webpages",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.WebLinks),
                    aliases = listOf("astronomy websites", "reference links", "external resources"),
                ),
            ),
        )
        // Sky view settings and other groups built by the private helpers further down, appended
        // in this fixed order. categoryDefinitions yields CATEGORY entries, the sky view setting
        // helpers and fovFrameDefinitions yield SETTING entries, and sunMoonDefinitions and
        // calculatorDefinitions yield FEATURE entries. Moving a line moves its entries within
        // featuredEntries and changes which of two fully tied search results comes first.
        addAll(deepSkyDefinitions())
        addAll(displayDefinitions())
        addAll(categoryDefinitions())
        // Besides the physical atmosphere parameters, this group holds the light pollution
        // simulation setting, one of the entries whose keywords begin with skyQualityKeywords().
        addAll(atmosphereDefinitions())
        addAll(labelDefinitions())
        addAll(landscapeDefinitions())
        addAll(markerLineDefinitions())
        addAll(milkyWayDefinitions())
        addAll(fovFrameDefinitions())
        addAll(sunMoonDefinitions())
        addAll(calculatorDefinitions())
        addAll(solarSystemDefinitions())
        addAll(satelliteDefinitions())
        addAll(telradDefinitions())
        // Download managers reached from the sky view menu. skyViewMenuEntry routes every menu
        // entry to the same sky_view?openMenu=true, so only the breadcrumb ending in the item
        // title tells these three apart.
        add(
            skyViewMenuEntry(
            id = "downloads.landscapes",
            titleRes = R.string.landscape_manager_title,
            keywords = listOf(
                "download landscapes",
                "more landscapes",
                "landscape pack"
            )
        ))
        add(
            skyViewMenuEntry(
            id = "downloads.milky_way",
            titleRes = R.string.milky_way_manager_title,
            keywords = listOf(
                "download milky way images",
                "more milky way images",
                "milky way pack"
            )
        ))
        // "starnames" is kept as one word beside the spaced phrases, so a query typed without the
        // space still finds this entry through the keyword substring test, while "star names"
        // matches through "download star names".
        add(
            skyViewMenuEntry(
            id = "downloads.star_names",
            titleRes = R.string.downloads_star_names_title,
            keywords = listOf(
                "starnames",
                "download star names",
                "common name labels",
                "proper name labels"
            )
        ))
        // Filed under the startup section, so the route selects that section and the breadcrumb is
        // the settings title, the startup section title and the language title. Its summary
        // resource is R.string.Settings, which localize shows as the summary and score searches at
        // 10 points per token.
        add(
            settingsEntry(
            id = "settings.language",
            titleRes = R.string.app_language,
            sectionTitleRes = R.string.settings_startup_section,
            summaryRes = R.string.Settings,
            keywords = listOf("app language", "ui language", "translation", "english", "german", "spanish", "french", "italian", "system language")
        ))
        add(
            settingsEntry(
            id = "settings.units",
            titleRes = R.string.Units,
            sectionTitleRes = R.string.settings_startup_section,
            summaryRes = R.string.UnitsDescription,
            keywords = listOf("metric", "imperial", "nautical", "distance units")
        ))
        add(
            settingsEntry(
            id = "settings.app_mode",
            titleRes = R.string.app_mode_title,
            sectionTitleRes = R.string.settings_startup_section,
            summaryRes = R.string.app_mode_desc,
            keywords = listOf(
                "beginner mode",
                "advanced mode",
                "guided workflows",
                "full toolset"
            )
        ))
        // No summary resource, so localize shows the generic setting summary and score finds no
        // summary text; the keywords name rendering terms a user may type instead of the title.
        add(
            settingsEntry(
            id = "settings.high_quality_skyview",
            titleRes = R.string.high_quality_render,
            sectionTitleRes = R.string.settings_display_section,
            summaryRes = null,
            keywords = listOf("antialiasing", "fxaa", "sharp rendering", "full resolution")
        ))
        // This entry and settings.keep_screen_on both sit in the display section and both list
        // "prevent sleep", so that query returns both; as both are SETTING entries, a tie in score
        // is broken by their localized titles.
        add(
            settingsEntry(
            id = "settings.disable_screen_standby",
            titleRes = R.string.EnableAlwaysOn,
            sectionTitleRes = R.string.settings_display_section,
            summaryRes = null,
            keywords = listOf("prevent sleep", "always on screen", "stay awake")
        ))
        add(
            settingsEntry(
            id = "settings.manual_location",
            titleRes = R.string.ManualLocation,
            sectionTitleRes = R.string.settings_location_section,
            summaryRes = R.string.ManualLocationDescription,
            keywords = listOf("coordinates", "lat long", "observer position", "city")
        ))
        add(
            settingsEntry(
            id = "settings.import_zones_json",
            titleRes = R.string.import_zones_json_title,
            sectionTitleRes = R.string.settings_location_section,
            summaryRes = R.string.import_zones_json_desc,
            keywords = listOf("import zones", "zones json", "bortle json", "dark sky zones")
        ))
        // Title, summary and section are the same as for settings.backup_create, so both entries
        // resolve to the same title, summary, route and breadcrumb and differ only in id and
        // keywords; a query on the shared title lists both.
        add(
            settingsEntry(
            id = "settings.backup_location_catalogs",
            titleRes = R.string.settings_backup_create_title,
            sectionTitleRes = R.string.settings_backup_section,
            summaryRes = R.string.settings_backup_create_description,
            keywords = listOf("backup", "catalog backup", "location backup")
        ))
        // Same title, summary and section as settings.backup_restore, with only the id and
        // keywords differing, so both appear together for a query on that title.
        add(
            settingsEntry(
            id = "settings.restore_location_catalogs",
            titleRes = R.string.settings_backup_restore_title,
            sectionTitleRes = R.string.settings_backup_section,
            summaryRes = R.string.settings_backup_restore_description,
            keywords = listOf("backup", "restore catalog", "location restore")
        ))
        // The section title argument alone decides where this entry points: the location section
        // title sends its route and breadcrumb to the location section.
        add(
            settingsEntry(
            id = "settings.delete_locations",
            titleRes = R.string.DeleteLocations,
            sectionTitleRes = R.string.settings_location_section,
            summaryRes = R.string.DeleteLocationsDescription,
            keywords = listOf("reset locations", "remove saved bookmarks", "clear catalog")
        ))
        // The privacy policy is a tab of the About screen.
        add(
            createFeatureEntry(
            id = "settings.privacy_policy",
            title = R.string.PrivacyPolicy,
            route = "about",
            sourceTitleResIds = listOf(R.string.drawer_menu_about, R.string.PrivacyPolicy),
            description = R.string.PrivacyPolicyDescription,
            aliases = listOf("privacy", "data policy", "legal")
        ))
        // Same title, summary and section as settings.analytics; only the keywords differ, so a
        // query matching the analytics title returns both entries.
        add(
            settingsEntry(
            id = "settings.privacy_settings",
            titleRes = R.string.settings_analytics_title,
            sectionTitleRes = R.string.settings_privacy_section,
            summaryRes = R.string.settings_analytics_description,
    keywords = listOf("player feedback", "anonymous data", "web requests", "adcolony", "google play games")
        ))
        // Shares the keyword "backup file" with settings.backup_create, so that phrase returns
        // both; the title and summary resources are its own.
        add(
            settingsEntry(
            id = "settings.restore_full_backup",
            titleRes = R.string.restore_full_backup_title,
            sectionTitleRes = R.string.settings_backup_section,
            summaryRes = R.string.restore_full_backup_desc,
            keywords = listOf("full backup", "restore all settings", "backup file")
        ))
        // Object-type entries; objectTypeEntry gives every one a boost of 320, which lifts them
        // over unboosted screens and settings on any match. Example: a query that hits only one
        // keyword of database.type.comets scores 26 + 320 = 346, above an unboosted entry whose
        // one-word title equals the query exactly at 120.
        addAll(databaseTypeDefinitions())
        // Further app screens and the notification tabs. The notification entries pick their tab
        // with the tab query parameter, 0 to 4; app.notifications and notifications.daily both use
        // tab 0 and so share one route. The plan generator and the new observation log entry nest
        // their breadcrumbs under the observing lists and observation logs titles.
        addAll(
            listOf(
                createFeatureEntry(
                    id = "app.apparent_sizes",
                    title = R.string.drawer_menu_apparent_sizes,
                    route = "apparent_sizes",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_apparent_sizes),
                    description = R.string.apparent_diameters_description,
                    aliases = listOf("apparent diameters", "angular size", "planet sizes", "object size comparison", "compare planets"),
                ),
                createFeatureEntry(
                    id = "app.downloads",
                    title = R.string.drawer_menu_downloads,
                    route = "downloads",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.drawer_menu_downloads),
                    description = R.string.drawer_menu_downloads_subtitle,
                    aliases = listOf("download catalogs", "download data", "satellite data", "catalog updates", "manage downloads"),
                ),
                createFeatureEntry(
                    id = "app.notifications",
                    title = R.string.notifications_title,
                    route = "notifications?tab=0",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.notifications_title),
                    aliases = listOf("alerts", "push notifications", "astronomy alerts", "event reminders", "notification settings"),
                ),
                createFeatureEntry(
                    id = "notifications.daily",
                    title = R.string.daily_notifications,
                    route = "notifications?tab=0",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.notifications_title,
                        R.string.daily_notifications,
                    ),
                    aliases = listOf("daily events", "daily sky alerts", "event notifications", "astronomy reminder"),
                ),
                createFeatureEntry(
                    id = "notifications.iss",
                    title = R.string.iss_notifications_title,
                    route = "notifications?tab=1",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.notifications_title,
                        R.string.iss_notifications_title,
                    ),
                    aliases = listOf("iss alert", "space station alert", "iss reminder", "satellite pass notification"),
                ),
                createFeatureEntry(
                    id = "notifications.aurora",
                    title = R.string.notification_tab_aurora,
                    route = "notifications?tab=2",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.notifications_title,
                        R.string.notification_tab_aurora,
                    ),
                    description = R.string.aurora_notifications_description,
                    aliases = listOf("northern lights alert", "aurora alert", "kp alert", "geomagnetic storm notification"),
                ),
                createFeatureEntry(
                    id = "notifications.solar_flares",
                    title = R.string.notification_tab_solar_flare,
                    route = "notifications?tab=3",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.notifications_title,
                        R.string.notification_tab_solar_flare,
                    ),
                    description = R.string.xray_flare_notifications_description,
                    aliases = listOf("solar flare alert", "x ray flare alert", "space weather notification", "m class flare", "x class flare"),
                ),
                createFeatureEntry(
                    id = "notifications.home_location",
                    title = R.string.notifications_home_location_title,
                    route = "notifications?tab=4",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.notifications_title,
                        R.string.notifications_home_location_title,
                    ),
                    aliases = listOf("notification home location", "alerts location", "set notification location", "home city for alerts"),
                ),
                createFeatureEntry(
                    id = "app.rate",
                    title = R.string.RateIt,
                    route = "rate_app",
                    sourceTitleResIds = listOf(R.string.drawer_menu_dashboard, R.string.RateIt),
                    aliases = listOf("rate mobile observatory", "review app", "google play review", "leave rating"),
                ),
                createFeatureEntry(
                    id = "observing.plan_generator",
                    title = R.string.observing_plan_generator_screen_title,
                    route = "observing_plan_generator",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.observing_lists_title,
                        R.string.observing_plan_generator_screen_title,
                    ),
                    description = R.string.observing_plan_generator_screen_subtitle,
                    aliases = listOf(
                        "automatic observing plan",
                        "generate observing plan",
                        "smart target list",
                        "create plan automatically",
                        "tonight plan",
                    ),
                ),
                createFeatureEntry(
                    id = "observation_logs.create",
                    title = R.string.observation_log_create_title,
                    route = "create_observation_log",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.observation_logs_title,
                        R.string.observation_log_create_title,
                    ),
                    aliases = listOf("new observation", "add observation", "log an observation", "observation notes", "observation journal entry"),
                ),
            ),
        )
        // Offered only on an object page (see HelpCenterViewModel.filterEntriesForContext).
        add(
            createFeatureEntry(
                id = "object_detail.ephemeris",
                title = R.string.star_ephemeris_card_title,
                route = "help_context_object_detail_ephemeris",
                sourceTitleResIds = listOf(
                    R.string.object_detail_action,
                    R.string.star_ephemeris_card_title,
                ),
                description = R.string.help_center_object_ephemeris_summary,
                aliases = listOf(
                    "ephemeris",
                    "ephemerides",
                    "object ephemeris",
                    "physical ephemeris",
                    "physical ephemerides",
                    "position data",
                    "current coordinates",
                    "sky position",
                    "ra dec",
                    "right ascension",
                    "declination",
                    "ephemeriden",
                    "ephemeridendaten",
                    "ephemerides de position",
                    "efemerides",
                    "effemeridi",
                ),
                priority = 900,
            )
        )

        // Entries for the location screen. Most use the plain route location, so they open the
        // same screen and differ only in breadcrumb, summary and keywords. The sky quality, Bortle
        // and light pollution map entries share skyQualityKeywords() and carry boosts of 520, 520
        // and 560, so when all three match a query in the same way, the map entry ranks 40 points
        // higher.
        addAll(
            listOf(
                createFeatureEntry(
                    id = "location.settings_screen",
                    title = R.string.LocationSettings,
                    route = "location_settings",
                    sourceTitleResIds = listOf(R.string.drawer_menu_location, R.string.LocationSettings),
                    aliases = listOf("gps settings", "location settings", "wifi gps", "auto fetch location"),
                ),
                createFeatureEntry(
                    id = "location.sky_quality",
                    title = R.string.sky_quality_title,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.sky_quality_title,
                    ),
                    description = R.string.help_center_sky_quality_summary,
                    aliases = skyQualityKeywords() + listOf(
                        "automatic sky quality",
                        "manual sky quality",
                        "location sky quality",
                        "observing conditions",
                    ),
                    priority = 520,
                ),
                createFeatureEntry(
                    id = "location.bortle_info",
                    title = R.string.bortle_scale_title,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.sky_quality_title,
                        R.string.bortle_scale_title,
                    ),
                    description = R.string.help_center_bortle_info_summary,
                    aliases = skyQualityKeywords() + listOf(
                        "bortle value meaning",
                        "visible stars",
                        "milky way visibility",
                        "naked eye limit",
                        "meteor visibility",
                        "deep sky impact",
                    ),
                    priority = 520,
                ),
                createFeatureEntry(
                    id = "location.light_pollution_map",
                    title = R.string.sky_quality_map_title,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.sky_quality_title,
                        R.string.sky_quality_map_title,
                    ),
                    description = R.string.help_center_light_pollution_map_summary,
                    aliases = skyQualityKeywords() + listOf(
                        "light pollution map",
                        "light pollution overlay",
                        "sky brightness map",
                        "darker sky nearby",
                        "nearby dark skies",
                        "40 km map",
                    ),
                    priority = 560,
                ),
                createFeatureEntry(
                    id = "location.topographic_horizon",
                    title = R.string.horizon_section_title,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.horizon_section_title,
                    ),
                    description = R.string.settings_local_horizon_rise_set_description,
                    aliases = listOf("terrain horizon", "topographic horizon", "mountain horizon", "local horizon profile"),
                ),
                createFeatureEntry(
                    id = "location.compute_horizon",
                    title = R.string.horizon_compute,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.horizon_section_title,
                        R.string.horizon_compute,
                    ),
                    description = R.string.horizon_mode_local_description,
                    aliases = listOf("compute terrain", "calculate horizon", "elevation data"),
                ),
                createFeatureEntry(
                    id = "location.edit_horizon",
                    title = R.string.horizon_edit,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.horizon_section_title,
                        R.string.horizon_edit,
                    ),
                    description = R.string.horizon_editor_draw_hint,
                    aliases = listOf("draw horizon", "edit terrain horizon", "manual horizon"),
                ),
                createFeatureEntry(
                    id = "location.download_horizon",
                    title = R.string.location_menu_download_horizon,
                    route = "location",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_location,
                        R.string.horizon_section_title,
                        R.string.location_menu_download_horizon,
                    ),
                    description = R.string.horizon_mode_local_description,
                    aliases = listOf("download terrain", "download horizon", "elevation download"),
                ),
            ),
        )

        // Telescope control entries. Connection and alignment have routes of their own, while
        // readiness, diagnostics and tracking setup reach sections of the telescope control screen
        // through a scrollTo parameter on the telescope_control route.
        addAll(
            listOf(
                createFeatureEntry(
                    id = "telescope.connection",
                    title = R.string.telescope_connection_title,
                    route = "telescope_connection",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.telescope_control_title,
                        R.string.telescope_connection_title,
                    ),
                    aliases = listOf("connect mount", "pair telescope", "wifi connection", "bluetooth connection"),
                ),
                createFeatureEntry(
                    id = "telescope.alignment",
                    title = R.string.telescope_alignment_title,
                    route = "telescope_alignment",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.telescope_control_title,
                        R.string.telescope_alignment_title,
                    ),
                    aliases = listOf("align telescope", "mount alignment", "alignment workflow"),
                ),
                createFeatureEntry(
                    id = "telescope.mount_readiness",
                    title = R.string.telescope_mount_readiness_title,
                    route = "telescope_control?scrollTo=mount_readiness",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.telescope_control_title,
                        R.string.telescope_mount_readiness_title,
                    ),
                    aliases = listOf("goto readiness", "mount ready", "alignment status"),
                ),
                createFeatureEntry(
                    id = "telescope.mount_diagnostics",
                    title = R.string.telescope_mount_diagnostics_title,
                    route = "telescope_control?scrollTo=mount_diagnostics",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.telescope_control_title,
                        R.string.telescope_mount_diagnostics_title,
                    ),
                    aliases = listOf("diagnostics", "protocol capabilities", "mount status"),
                ),
                createFeatureEntry(
                    id = "telescope.tracking_setup",
                    title = R.string.telescope_tracking_setup_title,
                    route = "telescope_control?scrollTo=tracking_setup",
                    sourceTitleResIds = listOf(
                        R.string.drawer_menu_dashboard,
                        R.string.telescope_control_title,
                        R.string.telescope_tracking_setup_title,
                    ),
                    aliases = listOf("tracking mode", "sidereal tracking", "tracking setup"),
                ),
            ),
        )

        // Sky view menu items. skyViewMenuEntry always builds a SkyViewMenuDestination, so the FOV
        // frame item is constructed directly to get a SkyViewFovFrameDestination, which routes to
        // sky_view?openFovFrame=true. It passes neither summaryRes nor summaryFallback, so both
        // come from HelpEntryDefinition's defaults.
        addAll(
            listOf(
                skyViewMenuEntry("skyview.menu.natural_view", R.string.NaturalSkyView, listOf("realistic view", "real sky", "natural view")),
                skyViewMenuEntry("skyview.menu.auto_mark", R.string.AutoMarkObjects, listOf("auto popup", "auto highlight", "auto mark")),
                skyViewMenuEntry("skyview.menu.landscape_atmosphere", R.string.ShowLandscapeAtmosphere, listOf("landscape atmosphere", "quick landscape toggle")),
                skyViewMenuEntry("skyview.menu.save_scene", R.string.SaveScene, listOf("save view", "skyview scene", "scene bookmark")),
                skyViewMenuEntry("skyview.menu.navigate", R.string.Navigate, listOf("direction presets", "north", "south", "east", "west", "zenith")),
                HelpEntryDefinition(
                    id = "skyview.menu.fov_frame",
                    kind = HelpEntryKind.FEATURE,
                    titleRes = R.string.fov_frame_settings,
                    destination = SkyViewFovFrameDestination(),
                    keywords = listOf("framing", "camera frame", "eyepiece frame", "sensor frame", "fov frame"),
                ),
            ),
        )
        // Star settings of the sky view. The summary is passed positionally where one exists;
        // where only keywords are given they are passed by name so the summary stays at its
        // default.
        addAll(
            listOf(
                skyViewSettingsEntry("skyview.setting.show_stars", R.string.ShowStars, SettingsCategory.STARS, R.string.ShowStarsDescription),
                skyViewSettingsEntry("skyview.setting.realistic_star_brightness", R.string.RealisticStarBrightness, SettingsCategory.STARS, R.string.RealisticStarBrightnessDescription),
                skyViewSettingsEntry("skyview.setting.star_labels", R.string.ShowLabels, SettingsCategory.STARS, R.string.ShowStarLabelsDescription, listOf("star labels")),
                skyViewSettingsEntry("skyview.setting.star_magnitude_limit", R.string.SetMagnitudeLimit, SettingsCategory.STARS, keywords = listOf("magnitude limit", "faint stars")),
                skyViewSettingsEntry("skyview.setting.star_size", R.string.PreferenceStarSize, SettingsCategory.STARS),
                skyViewSettingsEntry("skyview.setting.absolute_star_size", R.string.PreferenceAbsoluteStarSize, SettingsCategory.STARS),
            ),
        )
        // Constellation settings, added last, so they close the list returned by featuredEntries.
        addAll(
            listOf(
                skyViewSettingsEntry("skyview.setting.show_constellation_lines", R.string.ShowConstellationLines, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationLinesDescription),
                skyViewSettingsEntry("skyview.setting.constellation_line_color", R.string.constellation_line_color, SettingsCategory.CONSTELLATIONS, keywords = listOf("constellation color", "line color")),
                skyViewSettingsEntry("skyview.setting.show_constellation_boundaries", R.string.ShowConstellationBoundaries, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationBoundariesDescription),
                skyViewSettingsEntry("skyview.setting.show_constellation_art", R.string.ShowConstellationArts, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationArtsDescription),
            ),
        )
    }

    /**
     * Returns the whole catalogue, localized, in build order, without filtering or ranking. Each
     * call resolves every title, summary and breadcrumb again on the default dispatcher, as
     * nothing localized is stored between calls.
     */
    suspend fun featuredEntries(): List<HelpEntry> = withContext(defaultDispatcher) {
        definitions.map { localize(it) }
    }

    /**
     * Ranks the catalogue for a free-text query. The query is normalized exactly like the entry
     * texts, so case, accents and punctuation do not matter: "Lumière!" and "lumiere" produce the
     * same single token. Entries that score zero are dropped.
     */
    suspend fun search(query: String): List<HelpEntry> = withContext(defaultDispatcher) {
        val tokens = tokenize(query)
        // A blank query, or one whose characters all fall outside a-z and 0-9 after accent
        // stripping (text in a non-Latin script, for instance), yields no tokens and returns an
        // empty list rather than the whole catalogue.
        if (tokens.isEmpty()) return@withContext emptyList()

        // Order is score descending, then the declaration order of HelpEntryKind's constants, then
        // the localized title in lowercase; sortedWith is stable, so full ties keep catalogue
        // order. The title comparator resolves both titles on every comparison, and score resolves
        // title, summary and breadcrumb for every definition on every query.
        definitions
            .map { definition -> definition to score(definition, tokens) }
            .filter { (_, score) -> score > 0 }
            .sortedWith(
                compareByDescending<Pair<HelpEntryDefinition, Int>> { it.second }
                    .thenBy { it.first.kind.ordinal }
                    .thenBy { resolveString(it.first.titleRes).lowercase(Locale.ROOT) }
            )
            .map { (definition, _) ->
                localize(definition)
            }
    }

    /**
     * Turns a definition into the HelpEntry handed to the UI. The summary is the entry's own
     * summary resource when it has one, otherwise the generic text selected by summaryFallback, so
     * every entry ends up with a summary string. locationPath is the destination's breadcrumb and
     * route its navigation string, both computed on this call.
     */
    private fun localize(definition: HelpEntryDefinition): HelpEntry {
        return HelpEntry(
            id = definition.id,
            kind = definition.kind,
            title = resolveString(definition.titleRes),
            summary = definition.summaryRes?.let { resolveString(it) } ?: when (definition.summaryFallback) {
                // This when has no else branch, so it covers every SummaryFallback value; adding a
                // value will not compile until it gets a branch here.
                SummaryFallback.FEATURE -> resolveString(R.string.help_center_feature_summary)
                SummaryFallback.SETTING -> resolveString(R.string.help_center_setting_summary)
                SummaryFallback.CATEGORY -> resolveString(R.string.help_center_category_summary)
            },
            locationPath = definition.destination.label(context),
            route = definition.destination.route,
        )
    }

    /**
     * Sums a per-token score in which the tiers are checked in order and the first hit wins, so a
     * token found in the title never also earns keyword, path or summary points. Every test is a
     * substring test on normalized text. Example, with a title that resolves to "Show zoom
     * buttons": query "zoom buttons" gives 60 + 60 = 120, while a category that only lists "zoom
     * buttons" among its keywords gets 26 + 26 = 52.
     */
    private fun score(definition: HelpEntryDefinition, tokens: List<String>): Int {
        val titleText = resolveString(definition.titleRes)
        val titleValue = normalizeKeyword(titleText)
        // Only the entry's own summary resource is searched; entries without one match nothing
        // here, and the generic fallback summary shown by localize is never searched.
        val summaryValue = definition.summaryRes?.let { normalizeKeyword(resolveString(it)) }.orEmpty()
        // The breadcrumb is resolved and normalized on each call, so path hits reward tokens
        // naming a parent screen, a settings section or a sky view category.
        val pathValue = normalizeKeyword(definition.destination.label(context))
        // Keyword text is the raw title plus all keywords joined by spaces before normalization. A
        // token that occurs in the title is already caught by the title tiers, which are checked
        // first.
        val keywordValue = normalizeKeyword((listOf(titleText) + definition.keywords).joinToString(" "))
        val matchScore = tokens.fold(initial = 0) { total, token ->
            val tokenScore = when {
                // An exact whole-title match needs a one-word title, because a token never
                // contains a space.
                titleValue == token -> 120
                // Prefix of the title counts too: token "moo" against a title normalized to "moon
                // phase" scores 80.
                titleValue.startsWith(token) -> 80
                // The token starts a later word of the title: "star" in "show star labels" scores
                // 60 through " star", while "tar" there only reaches the plain contains tier at
                // 40.
                titleValue.contains(" $token") -> 60
                titleValue.contains(token) -> 40
                // Substring of the keyword text, so very short tokens match widely: "ar" is found
                // inside "star map" and earns 26 on many entries.
                token in keywordValue -> 26
                // Breadcrumb hit, typically a category, section or parent screen name that is
                // absent from the title and keywords.
                pathValue.contains(token) -> 18
                // Summary text is the weakest signal and is reached only when every other field
                // missed.
                summaryValue.contains(token) -> 10
                else -> 0
            }
            // Repeated tokens are not removed, so their points repeat: "moon moon" against a title
            // normalized to "moon" scores 120 + 120 = 240.
            total + tokenScore
        }
        // The weight only ranks entries that matched at least one token
        return if (matchScore == 0) 0 else matchScore + definition.searchBoost
    }

    /**
     * Language tag of the first locale in the application context's configuration, built with
     * ConfigurationCompat so it also works where the configuration exposes a single locale. If the
     * list is empty or the tag comes out blank, the default locale's tag is returned instead.
     */
    fun getLanguageTag(): String {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
        return locale?.toLanguageTag()
            ?.takeIf { it.isNotBlank() }
            ?: Locale.getDefault().toLanguageTag()
    }

    /**
     * Resolves a string resource without letting Resources.NotFoundException escape: a missing id
     * produces readable substitute text, so a bad id in the catalogue shows an odd label instead
     * of breaking search or localization. Other exceptions from getString, such as a format error
     * with mismatched arguments, are not caught.
     */
    private fun resolveString(resId: Int, vararg formatArgs: Any): String {
        return try {
            // Without arguments the plain getString is called, so a resource text containing a
            // percent sign is returned as written instead of being treated as a format pattern.
            if (formatArgs.isEmpty()) {
                context.getString(resId)
            } else {
                context.getString(resId, *formatArgs)
            }
        } catch (e: Resources.NotFoundException) {
            // Fall back to the first format argument, then to a readable form of the resource entry name
            val argument = formatArgs.firstOrNull()?.toString()?.trim().orEmpty()
            // A non-blank first argument wins: resolveString(id, " Orion ") yields "Orion" when id
            // is missing.
            if (argument.isNotBlank()) {
                argument
            } else {
                // getResourceEntryName can itself throw for an id the resources do not know, so
                // runCatching turns that into an empty name.
                val entryName = runCatching { context.resources.getResourceEntryName(resId) }
                    .getOrNull()
                    ?.replace('_', ' ')
                    ?.replace('-', ' ')
                    ?.trim()
                    .orEmpty()
                // The fixed text "Help" is returned only when neither an argument nor an entry
                // name is available.
                if (entryName.isBlank()) {
                    "Help"
                } else {
                    // Title-cases each word of the entry name: sky_quality_title becomes "Sky
                    // Quality Title". Blank pieces are filtered out, so doubled separators do not
                    // produce double spaces.
                    entryName.split(' ')
                        .filter { it.isNotBlank() }
                        .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }
                }
            }
        }
    }

    /**
     * Builds a breadcrumb by resolving each id and joining the results with " > "; blank strings
     * are skipped so an empty resource leaves no doubled separator. Example: ids resolving to "Sky
     * View", "Settings" and "Stars" give "Sky View > Settings > Stars".
     */
    private fun joinPath(vararg resIds: Int): String =
        resIds.map { resolveString(it) }
            .filter { it.isNotBlank() }
            .joinToString(" > ")

    /**
     * Reads a string array of extra keywords, trimming each item and dropping blank ones. A
     * missing array yields an empty list, so the entry just gets fewer keywords. It is called
     * while the catalogue is built, so the array is read in the configuration active at that
     * moment and not again.
     */
    private fun readKeywords(arrayRes: Int): List<String> {
        return try {
            context.resources.getStringArray(arrayRes)
                .map { it.trim() }
                .filter { it.isNotBlank() }
        } catch (e: Resources.NotFoundException) {
            emptyList()
        }
    }

    /**
     * Deep-sky settings of the sky view. Each becomes a SETTING whose route opens the sky view
     * settings at DEEP_SKY with this setting's title id, and whose breadcrumb ends in that title.
     * deep_sky_labels reuses R.string.ShowLabels, the title of the star labels setting, so the two
     * differ in search only through category path, summary and keywords.
     */
    private fun deepSkyDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
            id = "skyview.setting.show_deep_sky",
            titleRes = R.string.ShowDeepSky,
            category = SettingsCategory.DEEP_SKY,
            summaryRes = R.string.ShowDeepSkyDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.show_asterisms",
            titleRes = R.string.ShowAsterisms,
            category = SettingsCategory.DEEP_SKY,
            summaryRes = R.string.ShowAsterismsDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.always_show_faint_deep_sky",
            titleRes = R.string.AlwaysShowFaintDeepSky,
            category = SettingsCategory.DEEP_SKY,
            summaryRes = R.string.AlwaysShowFaintDeepSkyDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.deep_sky_labels",
            titleRes = R.string.ShowLabels,
            category = SettingsCategory.DEEP_SKY,
            summaryRes = R.string.ShowDeepSkyLabelsDescription,
            keywords = listOf("deep sky labels"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.deep_sky_magnitude_limit",
            titleRes = R.string.SetMagnitudeDeepSkyLimit,
            category = SettingsCategory.DEEP_SKY,
            keywords = listOf("deep sky magnitude", "faint nebulae", "faint galaxies"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.deep_sky_symbol_brightness",
            titleRes = R.string.PreferenceDeepSkySymbolBrightness,
            category = SettingsCategory.DEEP_SKY,
            summaryRes = R.string.PreferenceDeepSkySymbolBrightnessDescription,
        ),
    )

    /**
     * Display settings of the sky view, all in SettingsCategory.DISPLAY. Those without a
     * summaryRes show the generic setting summary and are found only through title, keywords and
     * breadcrumb.
     */
    private fun displayDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
            id = "skyview.setting.drag_sensitivity",
            titleRes = R.string.PreferenceDragSensitivity,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.PreferenceDragSensitivityDescription,
            keywords = listOf("touch sensitivity", "pan sensitivity", "swipe sensitivity"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.sun_flare",
            titleRes = R.string.ShowSunFlare,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.ShowSunFlareDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.moon_flare",
            titleRes = R.string.ShowMoonFlare,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.ShowMoonFlareDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.moon_sky_brightness_influence",
            titleRes = R.string.MoonSkyBrightnessInfluence,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.MoonSkyBrightnessInfluenceDescription,
            keywords = listOf("moonlight", "full moon", "object brightness", "star visibility"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.oversized_sun_moon",
            titleRes = R.string.ShowOversizedSunMoon,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.ShowOversizedSunMoonDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.flip_x",
            titleRes = R.string.FlipX,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.FlipXDescription,
            keywords = listOf("mirror horizontally"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.flip_y",
            titleRes = R.string.FlipY,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.FlipYDescription,
            keywords = listOf("mirror vertically"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.zodiacal_light",
            titleRes = R.string.ShowZodiacalLight,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.ShowZodiacalLightDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.zoom_buttons",
            titleRes = R.string.ShowZoomButtons,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.ShowZoomButtonsDescription,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.telescope_position_overlay",
            titleRes = R.string.telescope_overlay_position_title,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.telescope_overlay_position_description,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.telescope_fov_overlay",
            titleRes = R.string.telescope_overlay_fov_title,
            category = SettingsCategory.DISPLAY,
            summaryRes = R.string.telescope_overlay_fov_description,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.exposure_compensation",
        titleRes = R.string.PreferenceExposureCompensation,
            category = SettingsCategory.DISPLAY,
            keywords = listOf("brightness compensation", "exposure"),
        ),
    )

    /**
     * Settings inside the FOV frame dialog, built directly with HelpEntryDefinition to get a
     * SkyViewFovFrameDestination. Every one routes to sky_view?openFovFrame=true, so the route
     * cannot tell them apart; the item title appears only at the end of the breadcrumb.
     * summaryFallback is not passed and comes from HelpEntryDefinition's default.
     */
    private fun fovFrameDefinitions(): List<HelpEntryDefinition> = listOf(
        HelpEntryDefinition(
        id = "skyview.fov_frame.show",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_show,
            summaryRes = R.string.fov_frame_show_description,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_show,
            ),
            keywords = listOf("show framing overlay", "fov frame"),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.equipment_type",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_equipment_type,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_equipment_type,
            ),
            keywords = listOf("camera lens", "camera telescope", "telescope eyepiece", "binoculars"),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.camera",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_camera,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_camera,
            ),
            keywords = listOf("select camera", "sensor"),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.lens",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_lens,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_lens,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.focal_length",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_focal_length,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_focal_length,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.telescope",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_telescope,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_telescope,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.eyepiece",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_eyepiece,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_eyepiece,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.binoculars",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_binoculars,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_binoculars,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.rotation",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.fov_frame_rotation,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.fov_frame_rotation,
            ),
        ),
        HelpEntryDefinition(
        id = "skyview.fov_frame.barlow_reducer",
        kind = HelpEntryKind.SETTING,
        titleRes = R.string.calc_barlow_reducer_factor,
            destination = SkyViewFovFrameDestination(
                itemTitleRes = R.string.calc_barlow_reducer_factor,
            ),
            keywords = listOf("barlow", "reducer factor"),
        ),
    )

    /**
     * Sun and moon screen sections, built with calculatorTabEntry, which makes a FEATURE with an
     * explicit route and breadcrumb. All but sun.overview jump to a section through a scrollTo
     * parameter. moon.ephemeris has weight 720 and takes its title from
     * help_center_moon_ephemeris_title while its breadcrumb ends in moon_ephemeris_title.
     */
    private fun sunMoonDefinitions(): List<HelpEntryDefinition> = listOf(
        calculatorTabEntry(
        id = "sun.overview",
        titleRes = R.string.sun_overview_title,
            route = "sun",
            keywords = listOf("solar overview", "sun now", "current solar activity"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.sun_overview_title,
            ),
        ),
        calculatorTabEntry(
        id = "sun.aurora_activity",
        titleRes = R.string.aurora_card_title,
            route = "sun?scrollTo=aurora_activity",
            keywords = listOf("northern lights", "southern lights", "kp index", "aurora forecast"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.aurora_card_title,
            ),
        ),
        calculatorTabEntry(
        id = "sun.xray_flux",
        titleRes = R.string.xray_flux_title,
            route = "sun?scrollTo=xray_flux",
            keywords = listOf("solar flare", "goes xray", "x-ray flux", "space weather"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.xray_flux_title,
            ),
        ),
        calculatorTabEntry(
        id = "sun.sunspot_history",
        titleRes = R.string.sunspot_history_title,
            route = "sun?scrollTo=sunspot_history",
            keywords = listOf("solar cycle", "sunspot chart", "sunspot number history"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.sunspot_history_title,
            ),
        ),
        calculatorTabEntry(
        id = "sun.wavelength_gallery",
        titleRes = R.string.sun_wavelengths_title,
            route = "sun?scrollTo=wavelength_gallery",
            keywords = listOf("sdo images", "solar wavelengths", "sun image gallery"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.sun_wavelengths_title,
            ),
        ),
        calculatorTabEntry(
        id = "sun.equation_of_time",
        titleRes = R.string.ObjectsEventEquationOfTime,
            summaryRes = R.string.ObjectsEventEquationOfTimeDescription,
            route = "sun?scrollTo=equation_of_time",
            keywords = listOf("true noon", "solar noon", "clock time difference"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_sun,
                R.string.ObjectsEventEquationOfTime,
            ),
        ),
        calculatorTabEntry(
            id = "moon.calendar",
            titleRes = R.string.moon_calendar_title,
            route = "moon?scrollTo=calendar",
            keywords = listOf("moon phase calendar", "moonrise", "moonset", "lunar calendar"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_moon,
                R.string.moon_calendar_title,
            ),
        ),
        calculatorTabEntry(
            id = "moon.ephemeris",
            titleRes = R.string.help_center_moon_ephemeris_title,
            summaryRes = R.string.moon_ephemeris_description,
            route = "moon?scrollTo=ephemeris",
            keywords = listOf(
                "moon ephemeris",
                "lunar ephemeris",
                "moon observing data",
                "moon rise set transit",
                "libration data",
                "ephemeris",
                "ephemerides",
                // German
                "mond ephemeriden",
                // French
                "ephemerides lunaires",
                // Spanish
                "efemerides lunares",
                // Italian
                "effemeridi lunari",
            ),
            weight = 720,
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_moon,
                R.string.moon_ephemeris_title,
            ),
        ),
        calculatorTabEntry(
        id = "moon.features",
        titleRes = R.string.lunar_terminator_title,
            route = "moon?scrollTo=terminator_features",
            keywords = listOf("lunar 100", "craters", "terminator", "moon features"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_moon,
                R.string.lunar_terminator_title,
            ),
        ),
        calculatorTabEntry(
            id = "moon.lunar_landings",
            titleRes = R.string.lunar_landings_title,
            route = "moon?scrollTo=lunar_landings",
            summaryRes = R.string.lunar_landings_description,
            keywords = listOf("apollo landing sites", "moon landing sites", "lunar missions"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.drawer_menu_moon,
                R.string.lunar_landings_title,
            ),
        ),
    )

    /**
     * Astro calculator sections. The route picks the tab (EXPOSURE, STACKING, DSO_FRAMING or
     * OPTICAL_SETUP) and mostly a scrollTo anchor. Several entries share a route:
     * calculators.exposure and calculators.exposure_chart both open EXPOSURE at exposure_chart,
     * and calculators.telescope and calculators.telescope_summary both open OPTICAL_SETUP at
     * telescope_capabilities. Their breadcrumbs still differ.
     */
    private fun calculatorDefinitions(): List<HelpEntryDefinition> = listOf(
        calculatorTabEntry(
        id = "calculators.exposure",
        titleRes = R.string.calc_tab_exposure,
            summaryRes = R.string.calc_help_exposure,
            route = "astro_calculators?tab=EXPOSURE&scrollTo=exposure_chart",
            keywords = listOf("long exposure", "star trails limit", "unguided exposure", "max exposure time"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_exposure,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.npf_rule",
            titleRes = R.string.calc_npf_rule,
            summaryRes = R.string.calc_npf_rule_desc,
            route = "astro_calculators?tab=EXPOSURE&scrollTo=max_exposure_results",
            keywords = listOf("npf", "npf exposure rule", "500 rule alternative", "star trail formula"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_exposure,
                R.string.calc_npf_rule,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.exposure_chart",
            titleRes = R.string.calc_exposure_chart_title,
            summaryRes = R.string.calc_help_exposure,
            route = "astro_calculators?tab=EXPOSURE&scrollTo=exposure_chart",
            keywords = listOf("exposure declination chart", "500 rule chart", "300 rule chart", "exposure vs declination"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_exposure,
                R.string.calc_exposure_chart_title,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.max_exposure_results",
            titleRes = R.string.calc_max_exposure_info_title,
            summaryRes = R.string.calc_help_exposure,
            route = "astro_calculators?tab=EXPOSURE&scrollTo=max_exposure_results",
            keywords = listOf("maximum exposure results", "safe exposure results", "unguided imaging results"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_exposure,
                R.string.calc_max_exposure_info_title,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.stacking",
        titleRes = R.string.calc_tab_stacking,
            summaryRes = R.string.calc_help_stacking,
            route = "astro_calculators?tab=STACKING&scrollTo=stacking_parameters",
            keywords = listOf("stack images", "snr improvement", "integration time", "image stacking"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_stacking,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.stacking_parameters",
        titleRes = R.string.calc_stacking_parameters,
            summaryRes = R.string.calc_help_stacking,
            route = "astro_calculators?tab=STACKING&scrollTo=stacking_parameters",
            keywords = listOf("sub exposure count", "frames to stack", "stacking inputs", "single frame snr"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_stacking,
                R.string.calc_stacking_parameters,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.stacking_results",
        titleRes = R.string.calc_stacking_results,
            summaryRes = R.string.calc_help_stacking,
            route = "astro_calculators?tab=STACKING&scrollTo=stacking_results",
            keywords = listOf("stacking snr result", "integration result", "session time estimate"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_stacking,
                R.string.calc_stacking_results,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.fov_simulator",
        titleRes = R.string.calc_tab_dso_framing,
            summaryRes = R.string.calc_help_dso_framing,
            route = "astro_calculators?tab=DSO_FRAMING",
            keywords = listOf("fov simulator", "framing preview", "how big in my telescope", "field of view simulator", "object framing"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_dso_framing,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.optics",
        titleRes = R.string.calc_tab_optical_setup,
            summaryRes = R.string.calc_help_optical_setup,
            route = "astro_calculators?tab=OPTICAL_SETUP&scrollTo=imaging_setup",
            keywords = listOf("optics calculator", "pixel scale", "field of view calculator", "optical setup"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_optical_setup,
            ),
        ),
        calculatorTabEntry(
        id = "calculators.telescope",
        titleRes = R.string.calc_tab_telescope_capabilities,
            summaryRes = R.string.calc_help_telescope_capabilities,
            route = "astro_calculators?tab=OPTICAL_SETUP&scrollTo=telescope_capabilities",
            keywords = listOf("telescope resolution", "light gathering power", "telescope limits"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_optical_setup,
                R.string.calc_tab_telescope_capabilities,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.telescope_summary",
            titleRes = R.string.calc_telescope_summary_title,
            summaryRes = R.string.calc_help_telescope_capabilities,
            route = "astro_calculators?tab=OPTICAL_SETUP&scrollTo=telescope_capabilities",
            keywords = listOf("telescope summary", "dawes limit", "limiting magnitude", "light gathering"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_optical_setup,
                R.string.calc_telescope_summary_title,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.sampling_diagram",
            titleRes = R.string.calc_sampling_diagram_title,
            summaryRes = R.string.calc_help_image_scale,
            route = "astro_calculators?tab=OPTICAL_SETUP&scrollTo=sampling_diagram",
            keywords = listOf("sampling diagram", "undersampled", "oversampled", "image scale", "seeing"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_optical_setup,
                R.string.calc_sampling_diagram_title,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.guided_imaging_tips",
            titleRes = R.string.calc_guided_tips_title,
            summaryRes = R.string.calc_help_optical_setup,
            route = "astro_calculators?tab=EXPOSURE&scrollTo=guided_imaging_tips",
            keywords = listOf("guided imaging", "tracking mount tips", "autoguiding advice"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_exposure,
                R.string.calc_guided_tips_title,
            ),
        ),
        calculatorTabEntry(
            id = "calculators.magnification_range",
            titleRes = R.string.calc_magnification_range,
            summaryRes = R.string.calc_help_telescope_capabilities,
            route = "astro_calculators?tab=OPTICAL_SETUP&scrollTo=magnification_range",
            keywords = listOf("minimum magnification", "maximum magnification", "optimal magnification", "useful magnification"),
            entryPathRes = listOf(
                R.string.drawer_menu_dashboard,
                R.string.astro_calculators_title,
                R.string.calc_tab_optical_setup,
                R.string.calc_magnification_range,
            ),
        ),
    )

    /**
     * Solar system settings of the sky view, in SettingsCategory.SOLAR_SYSTEM; the meteor rate and
     * comet render mode entries have no summary and rely on their keywords.
     */
    private fun solarSystemDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
            id = "skyview.setting.show_minor_planets",
            titleRes = R.string.ShowMinorPlanets,
            category = SettingsCategory.SOLAR_SYSTEM,
            summaryRes = R.string.ShowMinorPlanetsDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.show_comets",
        titleRes = R.string.ShowComets,
            category = SettingsCategory.SOLAR_SYSTEM,
            summaryRes = R.string.ShowCometsDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.animate_meteor_showers",
        titleRes = R.string.animate_meteor_showers,
        category = SettingsCategory.SOLAR_SYSTEM,
            summaryRes = R.string.animate_meteor_showers_desc,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.meteor_custom_rate",
        titleRes = R.string.meteor_custom_rate,
            category = SettingsCategory.SOLAR_SYSTEM,
            keywords = listOf("meteor rate", "meteor count"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.meteor_trails",
        titleRes = R.string.meteor_show_trails,
            category = SettingsCategory.SOLAR_SYSTEM,
            summaryRes = R.string.meteor_show_trails_desc,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.comet_render_mode",
        titleRes = R.string.CometRenderModeLabel,
            category = SettingsCategory.SOLAR_SYSTEM,
            keywords = listOf("realistic comet", "boosted comet", "comet symbol"),
        ),
    )

    /**
     * Satellite settings of the sky view, in SettingsCategory.SATELLITES, with keywords only where
     * the title alone may not be what a user types.
     */
    private fun satelliteDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
            id = "skyview.setting.show_artificial_satellites",
            titleRes = R.string.ShowArtificialSatellites,
            category = SettingsCategory.SATELLITES,
            summaryRes = R.string.ShowArtificialSatellitesDescription,
            keywords = listOf("show satellites"),
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.satellite_labels",
            titleRes = R.string.ShowSatelliteLabels,
            category = SettingsCategory.SATELLITES,
            summaryRes = R.string.ShowSatelliteLabelsDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.uniform_satellite_magnitude",
        titleRes = R.string.ShowSatellitesUniformMagnitude,
            category = SettingsCategory.SATELLITES,
            summaryRes = R.string.ShowSatellitesUniformMagnitudeDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.satellite_magnitude_offset",
        titleRes = R.string.SatelliteMagnitudeOffset,
            category = SettingsCategory.SATELLITES,
            summaryRes = R.string.SatelliteMagnitudeOffsetDescription,
            keywords = listOf("satellite brightness boost", "satellite magnitude offset"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.uniform_satellite_magnitude_value",
        titleRes = R.string.SatelliteUniformMagnitudeValue,
            category = SettingsCategory.SATELLITES,
            summaryRes = R.string.SatelliteUniformMagnitudeValueDescription,
        ),
    )

    /**
     * Telrad settings; the three ring entries are titled Telrad1 to Telrad3 and carry inner,
     * middle and outer ring keywords so each ring can be found by position.
     */
    private fun telradDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.show_telrad_circles",
        titleRes = R.string.ShowTelradCircles,
            category = SettingsCategory.TELRAD,
            summaryRes = R.string.ShowTelradCirclesDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.telrad_inner_ring",
        titleRes = R.string.Telrad1,
            category = SettingsCategory.TELRAD,
            keywords = listOf("inner telrad ring"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.telrad_middle_ring",
        titleRes = R.string.Telrad2,
            category = SettingsCategory.TELRAD,
            keywords = listOf("middle telrad ring"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.telrad_outer_ring",
        titleRes = R.string.Telrad3,
            category = SettingsCategory.TELRAD,
            keywords = listOf("outer telrad ring"),
        ),
    )

    /**
     * One CATEGORY entry per sky view settings category, titled by the category's own title
     * resource. The route opens the settings at that category with no item, and the breadcrumb
     * stops at the category. Each keyword list repeats the names of settings inside the category,
     * so a query for one setting also finds its category, at 26 per token instead of the title
     * tiers the setting can reach.
     */
    private fun categoryDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewCategoryEntry(
        id = "skyview.category.display",
        category = SettingsCategory.DISPLAY,
            summaryRes = R.string.DisplaySettingsDescription,
            keywords = listOf(
                "drag sensitivity",
                "touch sensitivity",
                "pan sensitivity",
                "sun flare",
                "moon flare",
                "zodiacal light",
                "zoom buttons",
                "exposure compensation",
                "telescope overlay"
            )
        ),
        skyViewCategoryEntry(
            id = "skyview.category.stars",
            category = SettingsCategory.STARS,
            summaryRes = null,
            keywords = listOf("show stars", "magnitude limit", "star size", "absolute star size", "realistic star brightness", "star labels")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.deep_sky",
            category = SettingsCategory.DEEP_SKY,
            summaryRes = null,
            keywords = listOf("deep sky labels", "show asterisms", "always show faint deep sky", "deep sky symbol brightness", "deep sky magnitude limit")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.solar_system",
            category = SettingsCategory.SOLAR_SYSTEM,
            summaryRes = null,
            keywords = listOf("minor planets", "comets", "meteor showers", "meteor rate", "meteor trails", "comet render mode")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.constellations",
            category = SettingsCategory.CONSTELLATIONS,
            summaryRes = null,
            keywords = listOf("constellation lines", "constellation line brightness", "constellation line color", "constellation boundaries", "constellation boundary color", "constellation boundary brightness", "constellation art", "constellation artwork brightness")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.labels",
            category = SettingsCategory.LABELS,
            summaryRes = R.string.FontAndLabelSettingsDescription,
            keywords = listOf("show labels", "label transparency", "object label size", "constellation label size", "direction label size", "constellation label type")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.satellites",
            category = SettingsCategory.SATELLITES,
            summaryRes = null,
            keywords = listOf("artificial satellites", "satellite symbols", "satellite labels", "uniform satellite magnitude", "satellite magnitude value")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.atmosphere",
            category = SettingsCategory.ATMOSPHERE,
            summaryRes = R.string.AtmosphereDescription,
            keywords = listOf("haze brightness", "ozone concentration", "ground albedo", "multi scattering", "observer altitude", "elevation from location")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.landscape",
            category = SettingsCategory.LANDSCAPE,
            summaryRes = R.string.ShowLandscapeDescription,
            keywords = listOf("show landscape", "topographic horizon", "terrain horizon", "landscape type", "additional landscapes", "download landscapes")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.marker_lines",
            category = SettingsCategory.MARKER_LINES,
            summaryRes = null,
            keywords = listOf("degree grid", "coordinate grid", "equatorial grid", "horizontal grid", "grid transparency", "ecliptic", "local meridian", "celestial equator", "galactic plane")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.telrad",
            category = SettingsCategory.TELRAD,
            summaryRes = null,
            keywords = listOf("telrad circles", "finder circles", "telrad ring size", "reticle")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.milky_way",
            category = SettingsCategory.MILKY_WAY,
            summaryRes = R.string.ShowMilkyWayDescription,
            keywords = listOf("milky way brightness", "milky way image type", "additional milky way images", "download milky way images")
        ),
        skyViewCategoryEntry(
            id = "skyview.category.reset_defaults",
            category = SettingsCategory.RESET_DEFAULTS,
            summaryRes = R.string.ResetSkyViewSettingsDescription,
            keywords = listOf("reset sky view", "restore default settings", "default settings")
        ),
    )

    /**
     * Atmosphere settings of the sky view. light_pollution_simulation starts its keywords with
     * skyQualityKeywords(), so sky quality queries reach this setting as well as the location
     * screen entries.
     */
    private fun atmosphereDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.haze_brightness",
        titleRes = R.string.PreferenceHazeBrightness,
            category = SettingsCategory.ATMOSPHERE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.ozone_concentration",
        titleRes = R.string.PreferenceOzoneConcentration,
            category = SettingsCategory.ATMOSPHERE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.ground_albedo",
        titleRes = R.string.PreferenceGroundAlbedo,
            category = SettingsCategory.ATMOSPHERE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.multi_scattering",
        titleRes = R.string.PreferenceMultiScatteringIntensity,
            category = SettingsCategory.ATMOSPHERE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.observer_altitude",
        titleRes = R.string.PreferenceObserverAltitude,
            category = SettingsCategory.ATMOSPHERE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.light_pollution_simulation",
        titleRes = R.string.light_pollution_simulation,
            category = SettingsCategory.ATMOSPHERE,
            summaryRes = R.string.light_pollution_simulation_description,
            keywords = skyQualityKeywords() + listOf(
                "skyview light pollution",
                "fov light pollution",
                "bortle simulation",
                "dark sky preview",
                "sky glow simulation",
            ),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.set_elevation_from_location",
        titleRes = R.string.SetElevationFromLocation,
            category = SettingsCategory.ATMOSPHERE,
            summaryRes = R.string.SetElevationFromLocationDescription,
        ),
    )

    /**
     * Shared keyword list for sky quality entries: a fixed list in several languages followed by
     * the help_center_keywords_sky_quality array. It feeds
     * settings.auto_sky_quality_new_locations, location.sky_quality, location.bortle_info,
     * location.light_pollution_map and skyview.setting.light_pollution_simulation; every call
     * re-reads the array and builds a new list.
     */
    private fun skyQualityKeywords(): List<String> {
        val baseKeywords = listOf(
            "sky quality",
            "light pollution",
            "light pollution map",
            "light pollution overlay",
            "bortle",
            "bortle scale",
            "bortle value",
            "bortle value meaning",
            "what bortle means",
            "automatic bortle",
            "auto bortle",
            "manual bortle",
            "sky brightness",
            "milky way visibility",
            "visible stars",
            "naked eye limit",
            "deep sky impact",
            "meteor visibility",
            "darker sky nearby",
            "dark sky advice",
            "sky pollution",
            "himmelsqualitaet",
            "himmelsqualität",
            "lichtverschmutzung",
            "lichtverschmutzungskarte",
            "bortle skala",
            "bortle wert",
            "automatischer bortle wert",
            "automatischer bortle",
            "manueller bortle wert",
            "himmelshelligkeit",
            "milchstrasse sichtbarkeit",
            "sichtbare sterne",
            "grenzhelligkeit",
            "meteor sichtbarkeit",
            "qualite du ciel",
            "qualité du ciel",
            "pollution lumineuse",
            "carte de pollution lumineuse",
            "bortle automatique",
            "valeur bortle",
            "calidad del cielo",
            "contaminacion luminica",
            "contaminación lumínica",
            "mapa de contaminacion luminica",
            "mapa de contaminación lumínica",
            "bortle automatico",
            "bortle automático",
            "valor bortle",
            "qualita del cielo",
            "qualità del cielo",
            "inquinamento luminoso",
            "mappa inquinamento luminoso",
            "bortle automatico",
            "valore bortle",
        )
        // Array items come after the fixed list, so when both normalize to the same text the fixed
        // spelling is the one kept.
        val translationKeywords = readKeywords(R.array.help_center_keywords_sky_quality)
        // distinctBy keeps the first of each normalized form: "qualité du ciel" is dropped after
        // "qualite du ciel", as is the second "bortle automatico", while "himmelsqualität"
        // survives beside "himmelsqualitaet" because accent stripping turns it into
        // "himmelsqualitat".
        return (baseKeywords + translationKeywords)
            .distinctBy { normalizeKeyword(it) }
    }

    /**
     * Label settings of the sky view, in SettingsCategory.LABELS; only the constellation label
     * type entry adds keywords.
     */
    private fun labelDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.constellation_label_type",
        titleRes = R.string.constellation_label_type,
            category = SettingsCategory.LABELS,
            keywords = listOf("abbreviated constellation names", "latin constellation names"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.object_label_size",
        titleRes = R.string.ObjectsLabelSize,
            category = SettingsCategory.LABELS,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.constellation_label_size",
        titleRes = R.string.ConstellationsLabelSize,
            category = SettingsCategory.LABELS,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.direction_label_size",
        titleRes = R.string.DirectionsLabelSize,
            category = SettingsCategory.LABELS,
        ),
    )

    /**
     * Landscape settings of the sky view. topographic_horizon shares "terrain horizon" and "local
     * horizon profile" with location.topographic_horizon, so those queries return both the sky
     * view setting and the location screen entry.
     */
    private fun landscapeDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.topographic_horizon",
        titleRes = R.string.TopographicHorizon,
            category = SettingsCategory.LANDSCAPE,
            keywords = listOf("terrain horizon", "local horizon profile"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.landscape_type",
        titleRes = R.string.LandscapeType,
            category = SettingsCategory.LANDSCAPE,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.additional_landscapes",
        titleRes = R.string.AdditionalLandscapes,
            category = SettingsCategory.LANDSCAPE,
            summaryRes = R.string.AdditionalLandscapesDescription,
            keywords = listOf("download landscapes", "more landscapes"),
        ),
    )

    /**
     * Marker line and grid settings of the sky view. Both grids list "degree grid" and "coordinate
     * grid", as does the marker lines category entry, so those queries return all three.
     */
    private fun markerLineDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.show_ecliptic",
        titleRes = R.string.ShowEcliptic,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.ShowEclipticDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.horizon",
        titleRes = R.string.Horizon,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.HorizonDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.local_meridian",
        titleRes = R.string.LocalMeridian,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.LocalMeridianDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.celestial_equator",
        titleRes = R.string.CelestialEquator,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.CelestialEquatorDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.galactic_plane",
        titleRes = R.string.ShowGalacticPlane,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.ShowGalacticPlaneDescription,
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.equatorial_grid",
        titleRes = R.string.ShowEquatorialGrid,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.ShowEquatorialGridDescription,
            keywords = listOf("degree grid", "coordinate grid", "ra dec grid"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.horizontal_grid",
        titleRes = R.string.ShowHorizontalGrid,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.ShowHorizontalGridDescription,
            keywords = listOf("degree grid", "coordinate grid", "az alt grid"),
        ),
        skyViewSettingsEntry(
        id = "skyview.setting.grid_transparency",
        titleRes = R.string.GridTransparency,
            category = SettingsCategory.MARKER_LINES,
            summaryRes = R.string.GridTransparencyDescription,
        ),
    )

    /**
     * Milky Way settings of the sky view; the image type entry has neither summary nor keywords
     * and is found by title and breadcrumb only.
     */
    private fun milkyWayDefinitions(): List<HelpEntryDefinition> = listOf(
        skyViewSettingsEntry(
        id = "skyview.setting.milky_way_image_type",
        titleRes = R.string.MilkyWayImageType,
            category = SettingsCategory.MILKY_WAY,
        ),
        skyViewSettingsEntry(
            id = "skyview.setting.additional_milky_way_images",
            titleRes = R.string.AdditionalMilkyWayImages,
            category = SettingsCategory.MILKY_WAY,
            summaryRes = R.string.AdditionalMilkyWayImagesDescription,
            keywords = listOf("download milky way images", "more milky way images"),
        ),
    )

    /**
     * Object-type database entries, each a FEATURE with route objects_<type>, breadcrumb
     * ObjectTypes > title and boost 320. Broad keywords recur: "galaxy" appears on the deep sky
     * types and the spiral, elliptical and irregular galaxy entries, so that query returns all
     * four at 26 + 320 each unless a title scores higher, and they are then ordered by title.
     */
    private fun databaseTypeDefinitions(): List<HelpEntryDefinition> = listOf(
        objectTypeEntry(
        id = "database.type.solar_system",
        titleRes = R.string.SolarSystem,
            route = "objects_solar_system",
            summaryRes = R.string.PlanetsAndMoons,
            keywords = listOf("planet", "planets", "moon", "moons", "solar system", "object type", "database"),
        ),
        objectTypeEntry(
        id = "database.type.comets",
        titleRes = R.string.BrightComets,
            route = "objects_comets",
            summaryRes = R.string.CometsDescription,
            keywords = listOf("comet", "comets", "object type", "database", "catalog"),
        ),
        objectTypeEntry(
        id = "database.type.minor_planets",
        titleRes = R.string.MinorPlanets,
            route = "objects_minor_planets",
            summaryRes = R.string.MinorPlanetsDescription,
            keywords = listOf("asteroid", "asteroids", "minor planet", "object type", "database"),
        ),
        objectTypeEntry(
        id = "database.type.near_earth_asteroids",
        titleRes = R.string.NearEarthAsteroids,
            route = "objects_near_earth",
            summaryRes = R.string.NearEarthAsteroidsDescription,
            keywords = listOf("near earth asteroid", "near-earth asteroid", "nea", "hazardous asteroid", "asteroid database"),
        ),
        objectTypeEntry(
        id = "database.type.transneptunians",
        titleRes = R.string.Transneptunians,
            route = "objects_transneptunians",
            summaryRes = R.string.TransneptuniansDescription,
            keywords = listOf("trans-neptunian", "transneptunian", "kuiper belt", "tno", "distant minor planets"),
        ),
        objectTypeEntry(
        id = "database.type.interstellar_objects",
        titleRes = R.string.InterstellarObjects,
            route = "objects_interstellar",
            summaryRes = R.string.InterstellarObjectsDescription,
            keywords = listOf("interstellar object", "interstellar objects", "oumuamua", "borisov", "object type"),
        ),
        objectTypeEntry(
        id = "database.type.dwarf_planets",
        titleRes = R.string.DwarfPlanets,
            route = "objects_dwarf_planets",
            summaryRes = R.string.DwarfPlanetsDescription,
            keywords = listOf("dwarf planet", "dwarf planets", "pluto", "eris", "ceres", "haumea", "makemake"),
        ),
        objectTypeEntry(
            id = "database.type.asterisms",
            titleRes = R.string.Asterisms,
            route = "objects_asterisms",
            summaryRes = R.string.AsterismsDescription,
            keywords = listOf("big dipper", "summer triangle", "asterism", "object type"),
        ),
        objectTypeEntry(
            id = "database.type.constellations",
            titleRes = R.string.Constellations,
            route = "objects_constellations",
            summaryRes = R.string.ConstellationsDescription,
            keywords = listOf("constellation", "constellations", "zodiac constellations", "object type"),
        ),
        objectTypeEntry(
            id = "database.type.stars",
            titleRes = R.string.Stars,
            route = "objects_stars",
            summaryRes = R.string.StarsDescription,
            keywords = listOf("star", "stars", "stellar objects", "object type"),
        ),
        objectTypeEntry(
            id = "database.type.bright_stars",
            titleRes = R.string.BrightStars,
            route = "objects_bright_stars",
            summaryRes = R.string.BrightStarsDescription,
            keywords = listOf("bright star", "bright stars", "naked eye stars", "brightest stars"),
        ),
        objectTypeEntry(
        id = "database.type.nearby_stars",
        titleRes = R.string.NearbyStars,
            route = "objects_nearby_stars",
            summaryRes = R.string.NearbyStarsLongDescription,
            keywords = listOf("nearby star", "nearby stars", "nearest stars", "closest stars"),
        ),
        objectTypeEntry(
        id = "database.type.binary_stars",
        titleRes = R.string.BinaryStars,
            route = "objects_binaries",
            summaryRes = null,
            keywords = listOf("binary star", "binary stars", "double star", "double stars", "object type"),
        ),
        objectTypeEntry(
        id = "database.type.variable_stars",
        titleRes = R.string.VariableStars,
            route = "objects_variables",
            summaryRes = null,
            keywords = listOf("variable star", "variable stars", "changing brightness", "object type"),
        ),
        objectTypeEntry(
            id = "database.type.deep_sky",
            titleRes = R.string.DeepSkyTypes,
            route = "objects_deep_sky_types",
            summaryRes = R.string.DeepSkyTypesDescription,
            keywords = listOf("deep sky", "nebula", "galaxy", "cluster", "object type"),
        ),
        objectTypeEntry(
            id = "database.type.deep_sky_objects",
            titleRes = R.string.DeepSky,
            route = "objects_deep_sky",
            summaryRes = R.string.DeepSkyDescription,
            keywords = listOf("deep sky objects", "dso", "deep sky database", "messier", "caldwell"),
        ),
        objectTypeEntry(
        id = "database.type.messier",
        titleRes = R.string.Messier,
            route = "objects_messier",
            summaryRes = R.string.MessierCatalog,
            keywords = listOf("messier catalog", "messier objects", "m objects", "messier list"),
        ),
        objectTypeEntry(
        id = "database.type.caldwell",
        titleRes = R.string.Caldwell,
            route = "objects_caldwell",
            summaryRes = R.string.CaldwellCatalog,
            keywords = listOf("caldwell catalog", "caldwell objects", "c objects", "caldwell list"),
        ),
        objectTypeEntry(
        id = "database.type.hidden_treasures",
        titleRes = R.string.HiddenTreasures,
            route = "objects_treasures",
            summaryRes = R.string.TreasuresCatalog,
            keywords = listOf("hidden treasures", "hidden treasure objects", "difficult deep sky", "challenge targets"),
        ),
        objectTypeEntry(
        id = "database.type.ngc",
        titleRes = R.string.NGC,
            route = "objects_ngc",
            summaryRes = R.string.NGCCatalog,
            keywords = listOf("ngc", "new general catalog", "ngc catalog", "ngc objects"),
        ),
        objectTypeEntry(
        id = "database.type.globular_clusters",
        titleRes = R.string.GlobularClusters,
            route = "objects_globular_clusters",
            summaryRes = null,
            keywords = listOf("globular cluster", "globular clusters", "cluster", "dense star cluster"),
        ),
        objectTypeEntry(
        id = "database.type.open_clusters",
        titleRes = R.string.OpenClusters,
            route = "objects_open_clusters",
            summaryRes = null,
            keywords = listOf("open cluster", "open clusters", "star cluster"),
        ),
        objectTypeEntry(
        id = "database.type.gas_nebulae",
        titleRes = R.string.GasNebulae,
            route = "objects_gas_nebulae",
            summaryRes = null,
            keywords = listOf("gas nebula", "gas nebulae", "emission nebula", "nebula"),
        ),
        objectTypeEntry(
        id = "database.type.planetary_nebulae",
        titleRes = R.string.PlanetaryNebulae,
            route = "objects_planetary_nebulae",
            summaryRes = null,
            keywords = listOf("planetary nebula", "planetary nebulae", "nebula"),
        ),
        objectTypeEntry(
        id = "database.type.spiral_galaxies",
        titleRes = R.string.SpiralGalaxies,
            route = "objects_spiral_galaxies",
            summaryRes = null,
            keywords = listOf("spiral galaxy", "spiral galaxies", "galaxy"),
        ),
        objectTypeEntry(
        id = "database.type.elliptical_galaxies",
        titleRes = R.string.EllipticalGalaxies,
            route = "objects_elliptical_galaxies",
            summaryRes = null,
            keywords = listOf("elliptical galaxy", "elliptical galaxies", "galaxy"),
        ),
        objectTypeEntry(
        id = "database.type.irregular_galaxies",
        titleRes = R.string.IrregularGalaxies,
            route = "objects_irregular_galaxies",
            summaryRes = null,
            keywords = listOf("irregular galaxy", "irregular galaxies", "galaxy"),
        ),
        objectTypeEntry(
        id = "database.type.satellites",
        titleRes = R.string.ArtificialSatellites,
            route = "objects_satellites",
            summaryRes = R.string.ArtificialSatellitesDescription,
            keywords = listOf("satellite", "satellites", "artificial satellites", "iss"),
        ),
        objectTypeEntry(
            id = "database.type.meteor_showers",
            titleRes = R.string.MeteorShowers,
            route = "objects_meteor_showers",
            summaryRes = R.string.MeteorShowersDescription,
            keywords = listOf("meteor shower", "meteor showers", "meteors"),
        ),
        objectTypeEntry(
        id = "database.type.natural_satellites",
        titleRes = R.string.AllNaturalSatellites,
            route = "objects_all_natural_satellites",
            summaryRes = R.string.MoonsOfPlanets,
            keywords = listOf("natural satellites", "planetary moons", "moons", "all moons"),
        ),
        objectTypeEntry(
        id = "database.type.jupiter_moons",
        titleRes = R.string.JupiterMoons,
            route = "objects_jupiter_moons",
            summaryRes = R.string.MoonsOfPlanets,
            keywords = listOf("jupiter moons", "galilean moons", "io", "europa", "ganymede", "callisto"),
        ),
        objectTypeEntry(
        id = "database.type.saturn_moons",
        titleRes = R.string.SaturnMoons,
            route = "objects_saturn_moons",
            summaryRes = R.string.MoonsOfPlanets,
            keywords = listOf("saturn moons", "titan", "enceladus", "rhea", "iapetus"),
        ),
    )

    /**
     * Builds a CATEGORY for a sky view settings category. The title comes from
     * category.titleResId, the destination carries no item so route and breadcrumb stop at the
     * category, and a null summaryRes makes localize use the category summary.
     */
    private fun skyViewCategoryEntry(
        id: String,
        category: SettingsCategory,
        summaryRes: Int?,
        keywords: List<String>,
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.CATEGORY,
            titleRes = category.titleResId,
            summaryRes = summaryRes,
            summaryFallback = SummaryFallback.CATEGORY,
            destination = SkyViewSettingsDestination(
                category = category,
            ),
            keywords = keywords,
        )
    }

    /**
     * An app screen or dialog: sourceTitleResIds is the breadcrumb from the dashboard down, the
     * aliases are its search keywords and priority its weight.
     */
    private fun createFeatureEntry(
        id: String,
        title: Int,
        route: String,
        sourceTitleResIds: List<Int>,
        description: Int? = null,
        aliases: List<String> = emptyList(),
        priority: Int = 0,
    ): HelpEntryDefinition = HelpEntryDefinition(
        id = id,
        kind = HelpEntryKind.FEATURE,
        titleRes = title,
        summaryRes = description,
        summaryFallback = SummaryFallback.FEATURE,
        destination = StaticRouteDestination(route = route, pathResIds = sourceTitleResIds.toIntArray()),
        keywords = aliases,
        searchBoost = priority,
    )

    /**
     * Produces the same kind of entry as createFeatureEntry, a FEATURE with a
     * StaticRouteDestination, but keywords are required and the boost parameter is called weight;
     * it becomes searchBoost.
     */
    private fun calculatorTabEntry(
        id: String,
        titleRes: Int,
        route: String,
        entryPathRes: List<Int>,
        summaryRes: Int? = null,
        keywords: List<String>,
        weight: Int = 0,
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.FEATURE,
            titleRes = titleRes,
            summaryRes = summaryRes,
            summaryFallback = SummaryFallback.FEATURE,
            destination = StaticRouteDestination(
                route = route,
                pathResIds = entryPathRes.toIntArray(),
            ),
            keywords = keywords,
            searchBoost = weight,
        )
    }

    /**
     * Builds a SETTING for one item in the sky view settings. The title id doubles as the item id,
     * so the route carries settingsItemRes set to the title id and the breadcrumb ends in the
     * title. Two settings with the same title in the same category therefore produce identical
     * routes.
     */
    private fun skyViewSettingsEntry(
        id: String,
        titleRes: Int,
        category: SettingsCategory,
        summaryRes: Int? = null,
        keywords: List<String> = emptyList(),
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.SETTING,
            titleRes = titleRes,
            summaryRes = summaryRes,
            summaryFallback = SummaryFallback.SETTING,
            destination = SkyViewSettingsDestination(
                category = category,
                itemTitleRes = titleRes,
            ),
            keywords = keywords,
        )
    }

    /**
     * Builds a SETTING for one item of the app settings screen. The section is derived from the
     * section title resource, so the third argument has to be one of the five section titles;
     * passing R.string.settings_title, for example, files the entry under DISPLAY in both route
     * and breadcrumb.
     */
    private fun settingsEntry(
        id: String,
        titleRes: Int,
        sectionTitleRes: Int,
        summaryRes: Int?,
        keywords: List<String>,
    ): HelpEntryDefinition {
        // Unknown section titles fall back to the display section
        val section = when (sectionTitleRes) {
            // This mapping has to stay the inverse of the one in SettingsSectionDestination.label,
            // or an entry's breadcrumb would name a different section than the title it was filed
            // with.
            R.string.settings_startup_section -> SettingsSection.STARTUP
            R.string.settings_display_section -> SettingsSection.DISPLAY
            R.string.settings_location_section -> SettingsSection.LOCATION
            R.string.settings_privacy_section -> SettingsSection.PRIVACY
            R.string.settings_backup_section -> SettingsSection.BACKUP
            else -> SettingsSection.DISPLAY
        }
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.SETTING,
            titleRes = titleRes,
            summaryRes = summaryRes,
            summaryFallback = SummaryFallback.SETTING,
            destination = SettingsSectionDestination(
                section = section,
                itemTitleRes = titleRes,
            ),
            keywords = keywords,
        )
    }

    /**
     * Builds a CATEGORY for a whole app settings section. With no item, the breadcrumb is the
     * settings title followed by the section title and the route only selects the section. No
     * summaryRes is passed, leaving it to HelpEntryDefinition's default.
     */
    private fun categoryEntry(
        id: String,
        titleRes: Int,
        section: SettingsSection,
        keywords: List<String>,
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.CATEGORY,
            titleRes = titleRes,
            summaryFallback = SummaryFallback.CATEGORY,
            destination = SettingsSectionDestination(section),
            keywords = keywords,
        )
    }

    /**
     * Builds a FEATURE for an item of the sky view menu. The title id serves both as entry title
     * and as the last breadcrumb step, and no summaryRes is passed, so summary and summary search
     * follow HelpEntryDefinition's default.
     */
    private fun skyViewMenuEntry(
        id: String,
        titleRes: Int,
        keywords: List<String>,
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.FEATURE,
            titleRes = titleRes,
            summaryFallback = SummaryFallback.FEATURE,
            destination = SkyViewMenuDestination(titleRes),
            keywords = keywords,
        )
    }

    /**
     * Builds a FEATURE for an object-type list. The breadcrumb is fixed to ObjectTypes followed by
     * the title, not rooted at the dashboard like createFeatureEntry paths, and every object type
     * gets the same boost of 320.
     */
    private fun objectTypeEntry(
        id: String,
        titleRes: Int,
        route: String,
        summaryRes: Int?,
        keywords: List<String>,
    ): HelpEntryDefinition {
        return HelpEntryDefinition(
            id = id,
            kind = HelpEntryKind.FEATURE,
            titleRes = titleRes,
            summaryRes = summaryRes,
            summaryFallback = SummaryFallback.FEATURE,
            destination = StaticRouteDestination(
                route = route,
                pathResIds = intArrayOf(R.string.ObjectTypes, titleRes),
            ),
            keywords = keywords,
            searchBoost = 320,
        )
    }

    /**
     * Destination with a fixed route string and a breadcrumb from the given ids, resolved on each
     * label call. It is an inner class so label can use the repository's joinPath and, through it,
     * the application context.
     */
    private inner class StaticRouteDestination(
        override val route: String,
        private val pathResIds: IntArray,
    ) : HelpDestination {
        /**
         * Resolved anew on every call, so a change in the context's strings shows in the next
         * breadcrumb.
         */
        override fun label(context: Context): String =
            joinPath(*pathResIds)
    }

    /**
     * Destination for the sky view settings sheet, optionally pointing at one item. For a category
     * with name STARS and item id N the route is
     * sky_view?openSettings=true&settingsCategory=STARS&settingsItemRes=N; without an item the
     * last parameter is left out.
     */
    private inner class SkyViewSettingsDestination(
        private val category: SettingsCategory,
        private val itemTitleRes: Int? = null,
    ) : HelpDestination {
        /**
         * Computed on each read rather than stored. The item travels as its integer resource id,
         * so the screen that parses the route has to compare it against ids from the same build of
         * the app.
         */
        override val route: String
            get() = buildString {
                append("sky_view?openSettings=true&settingsCategory=")
                append(category.name)
                if (itemTitleRes != null) {
                    append("&settingsItemRes=")
                    append(itemTitleRes)
                }
            }

        /**
         * The breadcrumb is SkyView > Settings > category title, extended by the item title when
         * there is one.
         */
        override fun label(context: Context): String {
            if (itemTitleRes == null) {
                return joinPath(R.string.SkyView, R.string.Settings, category.titleResId)
            }
            return joinPath(R.string.SkyView, R.string.Settings, category.titleResId, itemTitleRes)
        }
    }

    /**
     * Destination for the FOV frame dialog. Its route never names the item, so every FOV frame
     * entry opens the same dialog; the item appears only in the breadcrumb.
     */
    private inner class SkyViewFovFrameDestination(
        private val itemTitleRes: Int? = null,
    ) : HelpDestination {
        override val route: String
            get() = "sky_view?openFovFrame=true"

        /**
         * The breadcrumb is SkyView > Menu > fov_frame_settings, extended by the item title when
         * there is one.
         */
        override fun label(context: Context): String {
            if (itemTitleRes == null) {
                return joinPath(R.string.SkyView, R.string.Menu, R.string.fov_frame_settings)
            }
            return joinPath(R.string.SkyView, R.string.Menu, R.string.fov_frame_settings, itemTitleRes)
        }
    }

    /**
     * Destination for the sky view menu; the route only opens the menu, and the item title is the
     * last breadcrumb step.
     */
    private inner class SkyViewMenuDestination(
        private val itemTitleRes: Int,
    ) : HelpDestination {
        override val route: String
            get() = "sky_view?openMenu=true"

        override fun label(context: Context): String {
            return joinPath(R.string.SkyView, R.string.Menu, itemTitleRes)
        }
    }

    /**
     * Destination for a section of the app settings screen, optionally naming one setting in it.
     * Entries in one section share the route, since the item only appears in the breadcrumb.
     */
    private inner class SettingsSectionDestination(
        private val section: SettingsSection,
        private val itemTitleRes: Int? = null,
    ) : HelpDestination {
        /**
         * section.key, not the title, forms the query value, so the route does not depend on
         * language.
         */
        override val route: String
            get() = "settings?section=" + section.key

        override fun label(context: Context): String {
            // This when has no else branch, so it covers every SettingsSection value; a new
            // section will not compile here until it is mapped, while settingsEntry's reverse
            // mapping would silently send it to DISPLAY.
            val sectionTitleRes = when (section) {
                SettingsSection.STARTUP -> R.string.settings_startup_section
                SettingsSection.DISPLAY -> R.string.settings_display_section
                SettingsSection.LOCATION -> R.string.settings_location_section
                SettingsSection.PRIVACY -> R.string.settings_privacy_section
                SettingsSection.BACKUP -> R.string.settings_backup_section
            }
            if (itemTitleRes == null) {
                return joinPath(R.string.settings_title, sectionTitleRes)
            }
            return joinPath(R.string.settings_title, sectionTitleRes, itemTitleRes)
        }
    }

    /**
     * Stateless text helpers shared by search, score and skyQualityKeywords, plus a rank per entry
     * kind.
     */
    private companion object {
        /**
         * Splits a query into tokens after normalization. Normalization already collapses
         * separators into single spaces and trims, so the extra trim and blank filter only matter
         * for an empty result, where splitting gives one empty piece.
         */
        fun tokenize(query: String): List<String> {
            val normalized = normalizeKeyword(query)
            return normalized
                .split(' ')
                .map(String::trim)
                .filter { it.isNotBlank() }
        }

        fun normalizeKeyword(value: String): String {
            val lower = value.lowercase(Locale.ROOT)
            // NFD splits an accented letter into its base letter and combining marks; removing
            // \p{M} then keeps only the base letter.
            val decomposed = Normalizer.normalize(lower, Normalizer.Form.NFD)
            return decomposed
                .replace("\\p{M}+".toRegex(), "")
                .replace("[^a-z0-9]+".toRegex(), " ")
                .trim()
        }

        /**
         * Rank per entry kind: categories 0, features 1, settings 2.
         */
        val HelpEntryKind.sortOrder: Int
            get() = when (this) {
                HelpEntryKind.CATEGORY -> 0
                HelpEntryKind.FEATURE -> 1
                HelpEntryKind.SETTING -> 2
            }
    }
}
