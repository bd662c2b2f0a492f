package com.sollazo.mobileobservatorypro.feature.help.data

import com.sollazo.feature.settings.presentation.SettingsSection
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory

/**
 * Catalogue of every entry the help center can show. Titles, descriptions and breadcrumb steps are
 * passed as R.string ids, so no text is resolved while the list is built. Aliases are plain
 * lowercase strings. Some are in German, French, Spanish or Italian, and these sit alongside the
 * English ones in the same list.
 */
class HelpCenterRepository {
    /**
     * Builds the whole list from scratch on every call, including the calls to readKeywords and
     * skyQualityKeywords, and returns it read-only. Entries come out in exactly the order of the
     * addAll calls below, so moving a block moves its entries in the result. Ids are a dotted
     * group prefix plus a name, such as "app.", "settings.", "location." or "skyview.setting.".
     * They are distinct across the blocks written out here. Routes are not: "dashboard", "search",
     * "location" and "notifications?tab=0" each serve more than one entry, so only the id tells
     * such entries apart.
     */
    private fun buildDefinitions(): List<HelpEntryDefinition> = buildList {
        // Top-level screens. A route may carry a query, as in "search?mode=area".
        // sourceTitleResIds is the breadcrumb from the dashboard down and normally ends with the
        // entry's own title. The one exception is app.settings: its breadcrumb ends with
        // drawer_menu_settings, while its title is settings_title. Entries without a description
        // argument, such as app.equipment_selection and app.about, take createFeatureEntry's
        // default for it. app.area_search adds keywords read from a string-array resource to its
        // written-out aliases. Priority is set on only five entries in this function:
        // app.night_mode 1_200, object_detail.ephemeris 900, location.light_pollution_map 560, and
        // location.sky_quality and location.bortle_info 520. All other feature entries take
        // createFeatureEntry's default. Some aliases repeat across entries, so one query can reach
        // several of them. Examples are "event reminders" here and in app.notifications, and
        // "local horizon" here and in settings.local_horizon_rise_set.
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

        // Settings sections, one entry per SettingsSection value used here: STARTUP, DISPLAY,
        // LOCATION, PRIVACY and BACKUP. Arguments are id, title, target section and aliases. "gps
        // settings" and "location settings" are also aliases of location.settings_screen, so those
        // queries reach both entries.
        addAll(
            listOf(
                settingsSectionEntry(
                    "settings.section.startup",
                    R.string.settings_startup_section,
                    SettingsSection.STARTUP,
                    listOf("start settings", "startup settings", "launch behavior"),
                ),
                settingsSectionEntry(
                    "settings.section.display",
                    R.string.settings_display_section,
                    SettingsSection.DISPLAY,
                    listOf("display settings", "screen settings", "appearance"),
                ),
                settingsSectionEntry(
                    "settings.section.location",
                    R.string.settings_location_section,
                    SettingsSection.LOCATION,
                    listOf("gps settings", "location settings", "position settings"),
                ),
                settingsSectionEntry(
                    "settings.section.privacy",
                    R.string.settings_privacy_section,
                    SettingsSection.PRIVACY,
                    listOf("privacy settings", "analytics settings", "tracking settings"),
                ),
                settingsSectionEntry(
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
        // has no description: language, location priority and panorama cache. The automatic sky
        // quality entry starts its aliases with skyQualityKeywords(). Three location entries use
        // the same list, so a sky-quality query reaches all four.
        addAll(
            listOf(
                appSettingEntry(
                    "settings.default_start_screen",
                    R.string.settings_default_start_screen_title,
                    R.string.settings_startup_section,
                    R.string.settings_default_start_screen_description,
                    listOf("startup screen", "launch screen", "open dashboard on start", "open sky view on start"),
                ),
                appSettingEntry(
                    "settings.time_format",
                    R.string.settings_time_format_title,
                    R.string.settings_display_section,
                    R.string.settings_time_format_24h_description,
                    listOf("24 hour clock", "12 hour clock", "am pm"),
                ),
                appSettingEntry(
                    "settings.keep_screen_on",
                    R.string.settings_keep_screen_on_title,
                    R.string.settings_display_section,
                    R.string.settings_keep_screen_on_description,
                    listOf("screen awake", "prevent sleep", "display on"),
                ),
                appSettingEntry(
                    "settings.language",
                    R.string.settings_language_title,
                    R.string.settings_display_section,
                    null,
                    listOf("english", "german", "spanish", "french", "italian", "system language"),
                ),
                appSettingEntry(
                    "settings.auto_fetch_location",
                    R.string.settings_auto_fetch_location_title,
                    R.string.settings_location_section,
                    R.string.settings_auto_fetch_location_description,
                    listOf("automatic location", "gps on startup", "fetch location"),
                ),
                appSettingEntry(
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
                appSettingEntry(
                    "settings.location_priority",
                    R.string.settings_location_priority_title,
                    R.string.settings_location_section,
                    null,
                    listOf("location method", "gps only", "wifi only", "network location", "accuracy"),
                ),
                appSettingEntry(
                    "settings.local_horizon_rise_set",
                    R.string.settings_local_horizon_rise_set_title,
                    R.string.settings_location_section,
                    R.string.settings_local_horizon_rise_set_description,
                    listOf("terrain rise set", "topographic rise set", "local horizon"),
                ),
                appSettingEntry(
                    "settings.panorama_cache",
                    R.string.settings_panorama_cache_title,
                    R.string.settings_location_section,
                    null,
                    listOf("landscape cache", "panorama storage", "cached panoramas", "terrain photos"),
                ),
                appSettingEntry(
                    "settings.analytics",
                    R.string.settings_analytics_title,
                    R.string.settings_privacy_section,
                    R.string.settings_analytics_description,
                    listOf("privacy", "telemetry", "usage analytics"),
                ),
                appSettingEntry(
                    "settings.backup_create",
                    R.string.settings_backup_create_title,
                    R.string.settings_backup_section,
                    R.string.settings_backup_create_description,
                    listOf("export backup", "save data", "backup file"),
                ),
                appSettingEntry(
                    "settings.backup_restore",
                    R.string.settings_backup_restore_title,
                    R.string.settings_backup_section,
                    R.string.settings_backup_restore_description,
                    listOf("import backup", "restore data", "recover data"),
                ),
                appSettingEntry(
                    "settings.reset_app",
                    R.string.settings_reset_app_title,
                    R.string.settings_backup_section,
                    R.string.settings_reset_app_description,
                    listOf("clear data", "factory reset", "delete all data"),
                ),
            ),
        )

        // Favorite lists, seen-it list, object database and details, ephemeris, saved sky view
        // scenes and web links. objects.details has the same "search" route as app.search, so both
        // lead to the same screen. object_detail.ephemeris is the only entry here whose breadcrumb
        // starts at object_detail_action instead of the dashboard. Its route
        // "help_context_object_detail_ephemeris" is also unlike the plain screen routes around it.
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


        // Object database type entries. They are placed between the notifications block and the
        // location block, and that is their only position in the result.
        addAll(databaseTypeDefinitions())

        // Entries on the location screen. Their breadcrumbs start at drawer_menu_location rather
        // than the dashboard. Every entry but location.settings_screen shares the route
        // "location", so they all open the same screen and differ only in id, title, breadcrumb,
        // description and aliases. location.compute_horizon and location.download_horizon share
        // the description horizon_mode_local_description. location.topographic_horizon reuses
        // settings_local_horizon_rise_set_description from the app setting of the same topic. The
        // three sky-quality entries start their aliases with skyQualityKeywords(); their
        // priorities are 520, 520 and 560.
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

        // Location setting entries, appended directly after the location screen entries.
        addAll(locationSettingEntries())

        // Telescope control. The breadcrumb runs dashboard, then telescope_control_title, then the
        // entry's own title. Connection and alignment have routes of their own. The other three
        // reuse the telescope_control route with a scrollTo query naming a section of that screen,
        // so the query value must stay in step with that section's key.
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

        // Telescope settings, followed by observatory entries, both after the telescope control
        // block.
        addAll(telescopeSettingEntries())
        addAll(observatoryEntries())

        // Sky view menu items. skyViewMenuEntry takes id, title and aliases. "zenith" is also an
        // alias of app.planisphere, so that query reaches both. The FOV frame item is built with
        // the HelpEntryDefinition constructor directly. This sets kind FEATURE and a
        // SkyViewFovFrameDestination instance as its destination, and passes neither breadcrumb
        // nor description.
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
                    aliases = listOf("framing", "camera frame", "eyepiece frame", "sensor frame", "fov frame"),
                ),
            ),
        )
        // FOV frame entries, placed directly after the FOV frame menu item.
        addAll(fovFrameDefinitions())
        // Sky view settings in the STARS category. createSettingEntry takes id, title,
        // SettingsCategory, then an optional description and optional aliases. Entries with no
        // description pass aliases by name; entries with neither take both defaults.
        addAll(
            listOf(
                createSettingEntry("skyview.setting.show_stars", R.string.ShowStars, SettingsCategory.STARS, R.string.ShowStarsDescription),
                createSettingEntry("skyview.setting.realistic_star_brightness", R.string.RealisticStarBrightness, SettingsCategory.STARS, R.string.RealisticStarBrightnessDescription),
                createSettingEntry("skyview.setting.star_labels", R.string.ShowLabels, SettingsCategory.STARS, R.string.ShowStarLabelsDescription, listOf("star labels")),
                createSettingEntry("skyview.setting.star_magnitude_limit", R.string.SetMagnitudeLimit, SettingsCategory.STARS, aliases = listOf("magnitude limit", "faint stars")),
                createSettingEntry("skyview.setting.star_size", R.string.PreferenceStarSize, SettingsCategory.STARS),
                createSettingEntry("skyview.setting.absolute_star_size", R.string.PreferenceAbsoluteStarSize, SettingsCategory.STARS),
            ),
        )
        // Deep sky and solar system setting sets, placed between the stars and constellations
        // blocks.
        addAll(deepSkyDefinitions())
        addAll(solarSystemDefinitions())
        // Sky view settings in the CONSTELLATIONS category. Only the line color entry has no
        // description, so it passes its aliases by name.
        addAll(
            listOf(
                createSettingEntry("skyview.setting.show_constellation_lines", R.string.ShowConstellationLines, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationLinesDescription),
                createSettingEntry("skyview.setting.constellation_line_color", R.string.constellation_line_color, SettingsCategory.CONSTELLATIONS, aliases = listOf("constellation color", "line color")),
                createSettingEntry("skyview.setting.show_constellation_boundaries", R.string.ShowConstellationBoundaries, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationBoundariesDescription),
                createSettingEntry("skyview.setting.show_constellation_art", R.string.ShowConstellationArts, SettingsCategory.CONSTELLATIONS, R.string.ShowConstellationArtsDescription),
            ),
        )
        // Remaining sky view setting groups. Each one is appended in turn, so their order here is
        // their order in the result.
        addAll(labelDefinitions())
        addAll(satelliteDefinitions())
        addAll(atmosphereDefinitions())
        addAll(landscapeDefinitions())
        addAll(markerLineDefinitions())
        addAll(telradDefinitions())
        addAll(milkyWayDefinitions())
        addAll(displayDefinitions())
    }

}
