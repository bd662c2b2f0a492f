package com.sollazo.billing.gate

import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The central navigation gate for premium content.
 *
 * Encapsulates the route-to-feature mapping and exposes [checkNavigation].
 *
 * Determines whether a given navigation route is premium-gated and, if so,
 * whether the current user has premium access.
 */
@Singleton
class PremiumNavigationGate @Inject constructor(
    private val premiumStatusManager: PremiumStatusManager,
) {

    /** `true` if the user has premium access. */
    val isPremium: Boolean
        get() = premiumStatusManager.isPremium()

    /**
     * Checks whether [route] is premium-gated and whether the user has
     * access. Returns a [NavigationGateResult] indicating the outcome.
     */
    fun checkNavigation(route: String): NavigationGateResult {
        // Strip path arguments and query parameters to get the base route
        val normalizedRoute = route.substringBefore("/").substringBefore("?")
        // Lookup is exact and case-sensitive, so unmapped names like "ISS" or "iss_detail" are
        // allowed for everyone. A route starting with "/" normalizes to "" and is also allowed.
        // Example: "observing_list_detail/42?x=1" becomes "observing_list_detail", and "sun?tab=2"
        // becomes "sun".
        val feature = routeFeatures[normalizedRoute]
            ?: return NavigationGateResult.ALLOWED

        // Premium status is read from the manager on every check rather than stored, so a change
        // applies on the next call without rebuilding the gate.
        return if (isPremium) {
            NavigationGateResult.ALLOWED
        } else {
            // The denied result names the blocking feature. Several routes share one feature; for
            // example, both eclipse routes yield EclipsePredictions.
            NavigationGateResult(allowed = false, feature = feature)
        }
    }

    /**
     * Keys must match the text before the first "/" or "?" of a route. Many keys may map to one
     * feature. If a key appears twice, mapOf keeps the last value.
     */
    companion object {

        /**
         * Maps navigation route strings to their [PremiumFeature].
         */
        private val routeFeatures: Map<String, PremiumFeature> = mapOf(
            "iss" to PremiumFeature.SatelliteTracking,
            "augmented_sky_view" to PremiumFeature.ARMode,

            "solar_system_3d" to PremiumFeature.SolarSystem3D,
            "cardboard_solar_system_3d" to PremiumFeature.SolarSystem3D,

            "solar_eclipses" to PremiumFeature.EclipsePredictions,
            "lunar_eclipses" to PremiumFeature.EclipsePredictions,

            "earth_map" to PremiumFeature.EarthMap,

            "events" to PremiumFeature.Events,
            "favorite_events" to PremiumFeature.Events,

            "downloads" to PremiumFeature.Downloads,
            "notifications" to PremiumFeature.Notifications,

            "sky_quality_map" to PremiumFeature.SkyQuality,

            "sun" to PremiumFeature.SunDetail,
            "moon" to PremiumFeature.MoonDetail,

            "tonights_best" to PremiumFeature.TonightsBest,

            "sky_view_zenith" to PremiumFeature.Planisphere,
            "planisphere" to PremiumFeature.Planisphere,

            "cardboard_sky_view" to PremiumFeature.ARMode,

            "telescope_control" to PremiumFeature.TelescopeControl,
            "telescope_connection" to PremiumFeature.TelescopeControl,
            "equipment" to PremiumFeature.Equipment,

            "astro_calculators" to PremiumFeature.OpticalTools,
            "observing_lists" to PremiumFeature.ObservingLists,
            "observing_list_detail" to PremiumFeature.ObservingLists,
            "observing_plan_generator" to PremiumFeature.ObservingLists,
            "observation_logs" to PremiumFeature.ObservationLogs,
            "create_observation_log" to PremiumFeature.ObservationLogs,
            "app_feedback" to PremiumFeature.AppFeedback,
            "database" to PremiumFeature.Database,
        )

        /**
         * The route map plus the premium catalogs of the downloads screen, keyed by their item ids.
         */
        val EXTENDED_ROUTE_FEATURES: Map<String, PremiumFeature> = routeFeatures + mapOf(
            "object_descriptions" to PremiumFeature.ObjectDescriptions,
            "minor_planets" to PremiumFeature.MinorPlanets,
            "faint_stars_db" to PremiumFeature.ExtendedStars,
            "satellites" to PremiumFeature.SatelliteTracking,
            "sky_quality" to PremiumFeature.SkyQuality,
        )

        /**
         * Additional route-to-feature mappings.
         * Not consulted by [checkNavigation].
         */
        private val extendedRouteFeatures: Map<String, PremiumFeature> = mapOf(
            "minor_planets" to PremiumFeature.MinorPlanets,
            "object_descriptions" to PremiumFeature.ObjectDescriptions,
            "stars" to PremiumFeature.ExtendedStars,
            "faint_stars_db" to PremiumFeature.ExtendedStars,

            "satellites" to PremiumFeature.SatelliteTracking,
            "sky_quality" to PremiumFeature.SkyQuality,
            "landscapes" to PremiumFeature.Downloads,
            "milkyway" to PremiumFeature.Downloads,
            "sounds" to PremiumFeature.Downloads,
        )
    }
}
