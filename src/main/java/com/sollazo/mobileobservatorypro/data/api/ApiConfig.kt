/*
 * Builds every server address the app uses from one base URL that is read again on each access.
 * The base comes from the system property named below, and when that is missing or blank it falls
 * back to the default, with trailing slashes trimmed either way. Most endpoints go through file(),
 * which places a name under the base's /api/files/ path. A few point straight at script paths
 * under /api. Storage holds a fixed size estimate that is not derived from any URL.
 */
package com.sollazo.mobileobservatorypro.data.api

/**
 * The app's server addresses. The servers themselves can't be had, so every address stands on one
 * base URL: the system property `mobileobservatory.api.base`, or this machine
 * (http://127.0.0.1:8787) when it is not set. The README names the stand-in server that answers there.
 */
object ApiConfig {

    /**
     * A property that is set but blank is treated as unset, so the default applies.
     */
    const val BASE_URL_PROPERTY = "mobileobservatory.api.base"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787"

    /** Read on each use, so a changed setting takes effect without a restart. */
    val baseUrl: String
        get() = (System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL)
            .trimEnd('/')

    /**
     * Because baseUrl trims trailing slashes, a base of B or B/ both give B/api/files/<name>; for
     * example, file("srtm") is B/api/files/srtm.
     */
    private fun file(name: String) = "$baseUrl/api/files/$name"

    /**
     * Every entry is a getter or a function, not a stored value, so a change to the base property
     * shows up on the next read of any endpoint.
     */
    object Endpoints {
        val satellitesV2DbUrl get() = file("satellites_v2.db")
        val satellitesV2VersionUrl get() = file("satellites_v2_version.json")
        val noradVisualStarlinkUrl get() = file("norad_visual_starlink.txt")

        val starsUrl get() = file("stars10to14b.bin")
        val starsVersionUrl get() = file("stars_version.json")
        val skyQualityAtlasZipUrl get() = file("sky_quality_atlas.zip")
        val faintStarDbUrl get() = file("v4_faint_stars_14.db.gz")
        val faintStarDbVersionUrl get() = file("faint_stars_version.json")
        fun getMinorPlanetsDbUrl() = file("v4_minor_planets.db")
        val objectDescriptionsDbUrl get() = file("object_descriptions.db")

        val landscapesOpenglZipUrl get() = file("landscapes_opengl.zip")
        /**
         * Unlike the other version files, the landscape version comes from a script under /api,
         * not from the files directory.
         */
        val landscapesVersionUrl get() = "$baseUrl/api/version.php"
        val milkyWayImagesZipUrl get() = file("milky_way_images.zip")
        val ambientMusicZipUrl get() = file("ambient_music.zip")
        val soundsVersionUrl get() = file("sounds_version.json")

        /**
         * The solar entries sit in a solar/ subpath of the files directory.
         */
        val kpIndexUrl get() = file("solar/kp_index.json")
        val GOES_XRAY_FLUX get() = file("solar/goes_xray_flux.json")
        val sdoLatestVisibleImageUrl get() = file("solar/sdo_latest_visible.jpg")
        val sunspotHistoryUrl get() = file("solar/sunspot_history.txt")
        val spaceWeatherAlertsUrl get() = file("solar/space_weather_alerts.json")
        val sunImageTimestampsUrl get() = file("solar/sun_image_timestamps.json")

        val COMET_LIGHTCURVES_URL get() = file("comet_lightcurves.json")
        val COMET_LIGHTCURVES_VERSION_URL get() = file("comet_lightcurves_version.json")
        val VARIABLE_STAR_LIGHTCURVES_URL get() = file("variable_star_lightcurves.json")
        val VARIABLE_STAR_LIGHTCURVES_VERSION_URL get() = file("variable_star_lightcurves_version.json")

        val SKY_QUALITY_VERSION get() = file("sky_quality_version.json")
        val lightPollution2024VersionUrl get() = file("light_pollution_2024_version.json")
        val srtmTilesUrl get() = file("srtm")
        /**
         * These four endpoints bypass file() and are built as scripts directly under /api.
         */
        val DEEP_SKY_IMAGE_PLACEMENT_URL get() = "$baseUrl/api/deep_sky_image_placement.php"
        val skyQualityLookupUrl get() = "$baseUrl/api/light_pollution.php"
        val analyticsUploadUrl get() = "$baseUrl/api/analytics.php"
        val feedbackUrl get() = "$baseUrl/api/feedback.php"
    }

    object Storage {
        /**
         * A constant estimate in megabytes; nothing in this object reads the real size from the
         * server.
         */
        const val ESTIMATED_SATELLITES_DB_SIZE_MB = 320L
    }
}
