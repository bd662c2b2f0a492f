/*
 * Catalogs the app's premium features as singleton data objects of one sealed type, each pairing a
 * string key with Android string resource IDs for a title and a description. Callers either pick a
 * feature by object or list them all through getAll, which returns all thirty in declaration
 * order. The key, not the object name or its toString, is the stable text identifier. Title and
 * description are resource IDs that must be resolved through a Context before display. Adding a
 * feature means declaring an object and also adding it to getAll, since nothing builds that list
 * automatically.
 */
package com.sollazo.billing.model

import com.sollazo.mobileobservatory.R

/**
 * Defines the premium features available in the app.
 * Each feature has a unique key.
 */
sealed class PremiumFeature(
    val key: String,
    val titleRes: Int,
    val descriptionRes: Int
) {
    // Feature items with their keys and titles
    data object TopographicHorizon : PremiumFeature(
        key = "topographic_horizon",
        titleRes = R.string.premium_feature_topographic_horizon,
        descriptionRes = R.string.premium_feature_topographic_horizon_desc
    )

    /**
     * As a data object, equality is identity and toString yields the bare name SkyQuality, not the
     * key sky_quality, so anything persisted or compared as text should use key.
     */
    data object SkyQuality : PremiumFeature(
        key = "sky_quality",
        titleRes = R.string.premium_feature_sky_quality,
        descriptionRes = R.string.premium_feature_sky_quality_desc
    )

    /**
     * The resource names here use satellites rather than satellite_tracking, so titleRes and
     * descriptionRes need not mirror the key and must be looked up by the referenced constant.
     */
    data object SatelliteTracking : PremiumFeature(
        key = "satellite_tracking",
        titleRes = R.string.premium_feature_satellites,
        descriptionRes = R.string.premium_feature_satellites_desc
    )

    data object Widgets : PremiumFeature(
        key = "widgets",
        titleRes = R.string.premium_feature_widgets,
        descriptionRes = R.string.premium_feature_widgets_desc
    )

    data object MinorPlanets : PremiumFeature(
        key = "minor_planets",
        titleRes = R.string.premium_feature_minor_planets,
        descriptionRes = R.string.premium_feature_minor_planets_desc
    )

    data object Comets : PremiumFeature(
        key = "comets",
        titleRes = R.string.premium_feature_comets,
        descriptionRes = R.string.premium_feature_comets_desc
    )

    data object ExtendedStars : PremiumFeature(
        key = "extended_stars",
        titleRes = R.string.premium_feature_extended_stars,
        descriptionRes = R.string.premium_feature_extended_stars_desc
    )

    data object ObjectDescriptions : PremiumFeature(
        key = "object_descriptions",
        titleRes = R.string.premium_feature_descriptions,
        descriptionRes = R.string.premium_feature_descriptions_desc
    )

    data object Notifications : PremiumFeature(
        key = "notifications",
        titleRes = R.string.premium_feature_notifications,
        descriptionRes = R.string.premium_feature_notifications_desc
    )

    /**
     * The key ar_mode is lower case while the object name is ARMode; keys are written by hand, so
     * a key cannot be rebuilt from the object name by case conversion.
     */
    data object ARMode : PremiumFeature(
        key = "ar_mode",
        titleRes = R.string.premium_feature_ar,
        descriptionRes = R.string.premium_feature_ar_desc
    )

    data object SolarSystem3D : PremiumFeature(
        key = "solar_system_3d",
        titleRes = R.string.premium_feature_solar_system_3d,
        descriptionRes = R.string.premium_feature_solar_system_3d_desc
    )

    data object EclipsePredictions : PremiumFeature(
        key = "eclipse_predictions",
        titleRes = R.string.premium_feature_eclipses,
        descriptionRes = R.string.premium_feature_eclipses_desc
    )

    data object Planisphere : PremiumFeature(
        key = "planisphere",
        titleRes = R.string.premium_feature_planisphere,
        descriptionRes = R.string.premium_feature_planisphere_desc
    )

    data object EarthMap : PremiumFeature(
        key = "earth_map",
        titleRes = R.string.premium_feature_earth_map,
        descriptionRes = R.string.premium_feature_earth_map_desc
    )

    data object Favorites : PremiumFeature(
        key = "favorites",
        titleRes = R.string.premium_feature_favorites,
        descriptionRes = R.string.premium_feature_favorites_desc
    )

    data object TonightsBest : PremiumFeature(
        key = "tonights_best",
        titleRes = R.string.premium_feature_tonights_best,
        descriptionRes = R.string.premium_feature_tonights_best_desc
    )

    data object Events : PremiumFeature(
        key = "events",
        titleRes = R.string.premium_feature_events,
        descriptionRes = R.string.premium_feature_events_desc
    )

    data object Database : PremiumFeature(
        key = "database",
        titleRes = R.string.premium_feature_database,
        descriptionRes = R.string.premium_feature_database_desc
    )

    data object SunDetail : PremiumFeature(
        key = "sun_detail",
        titleRes = R.string.premium_feature_sun,
        descriptionRes = R.string.premium_feature_sun_desc
    )

    data object MoonDetail : PremiumFeature(
        key = "moon_detail",
        titleRes = R.string.premium_feature_moon,
        descriptionRes = R.string.premium_feature_moon_desc
    )

    data object Downloads : PremiumFeature(
        key = "downloads",
        titleRes = R.string.premium_feature_downloads,
        descriptionRes = R.string.premium_feature_downloads_desc
    )

    data object ObjectDetail : PremiumFeature(
        key = "object_detail",
        titleRes = R.string.premium_feature_object_detail,
        descriptionRes = R.string.premium_feature_object_detail_desc
    )

    data object AdditionalLandscapes : PremiumFeature(
        key = "additional_landscapes",
        titleRes = R.string.premium_feature_landscapes,
        descriptionRes = R.string.premium_feature_landscapes_desc
    )

    /**
     * Here the key is additional_milkyway, with no underscore between milky and way, unlike the
     * snake_case form of AdditionalMilkyWay, so code matching this feature must use the exact
     * string stored in key.
     */
    data object AdditionalMilkyWay : PremiumFeature(
        key = "additional_milkyway",
        titleRes = R.string.premium_feature_milkyway,
        descriptionRes = R.string.premium_feature_milkyway_desc
    )

    data object TelescopeControl : PremiumFeature(
        key = "telescope_control",
        titleRes = R.string.premium_feature_telescope_control,
        descriptionRes = R.string.premium_feature_telescope_control_desc
    )

    data object Equipment : PremiumFeature(
        key = "equipment",
        titleRes = R.string.premium_feature_equipment,
        descriptionRes = R.string.premium_feature_equipment_desc
    )

    data object OpticalTools : PremiumFeature(
        key = "optical_tools",
        titleRes = R.string.premium_feature_optical_tools,
        descriptionRes = R.string.premium_feature_optical_tools_desc
    )

    data object ObservingLists : PremiumFeature(
        key = "observing_lists",
        titleRes = R.string.premium_feature_observing_lists,
        descriptionRes = R.string.premium_feature_observing_lists_desc
    )

    data object ObservationLogs : PremiumFeature(
        key = "observation_logs",
        titleRes = R.string.premium_feature_observation_logs,
        descriptionRes = R.string.premium_feature_observation_logs_desc
    )

    /**
     * The last declared object, and also the last entry in getAll, whose order follows declaration
     * order.
     */
    data object AppFeedback : PremiumFeature(
        key = "app_feedback",
        titleRes = R.string.premium_feature_app_feedback,
        descriptionRes = R.string.premium_feature_app_feedback_desc
    )

    /**
     * Holds only getAll; there is no lookup from a key back to its object, so a caller reading a
     * stored key must search the list itself. For example, getAll().first { it.key == k } throws
     * if no feature has key k, while firstOrNull returns null instead.
     */
    companion object {
        // Builds a new read-only list of all thirty objects on each call. The thirty keys are
        // distinct, so a search by key matches at most one entry. A new object left out here is
        // missing from this list, even though an exhaustive when over the sealed type would still
        // require a branch for it.
        fun getAll(): List<PremiumFeature> = listOf(
            TopographicHorizon,
            SkyQuality,
            SatelliteTracking,
            Widgets,
            MinorPlanets,
            Comets,
            ExtendedStars,
            ObjectDescriptions,
            Notifications,
            ARMode,
            SolarSystem3D,
            EclipsePredictions,
            Planisphere,
            EarthMap,
            Favorites,
            TonightsBest,
            Events,
            Database,
            SunDetail,
            MoonDetail,
            Downloads,
            ObjectDetail,
            AdditionalLandscapes,
            AdditionalMilkyWay,
            TelescopeControl,
            Equipment,
            OpticalTools,
            ObservingLists,
            ObservationLogs,
            AppFeedback
        )
    }
}
