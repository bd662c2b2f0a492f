package com.sollazo.feature.location.data.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.SkyQualitySelectionJsonCodec
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

/**
 * Keeps the persisted current, home and recent locations in Preferences, and rebuilds UserLocation
 * values from them with defaults for missing or unreadable fields.
 */
@Singleton
class LocationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSearchService: LocationSearchService,
    private val favoriteLocationDao: FavoriteLocationDao,
    private val preferences: MobileObservatoryPreferences,
    private val timeZoneNormalizer: UserLocationTimeZoneNormalizer,
) : LocationRepository {

    /**
     * These string names are what is stored on disk, so renaming one orphans values already saved
     * under the old name.
     */
    companion object {
        // Keys for Global App State
        private val autoSkyQualityKey = intPreferencesKey("current_location_id")
        private val currentLocationNameKey = stringPreferencesKey("current_location_name")
        private val currentLocationLatKey = stringPreferencesKey("current_location_lat")
        private val currentLocationLonKey = stringPreferencesKey("current_location_lon")
        private val currentLocationElevationKey = stringPreferencesKey("current_location_elevation")
        private val currentLocationCountryKey = stringPreferencesKey("current_location_country")
        private val autoFetchLocationKey = stringPreferencesKey("current_location_timezone")
        private val cityNameKey = stringPreferencesKey("current_location_timezone_mode")
        private val currentLocationTimestampKey = longPreferencesKey("current_location_timestamp")
        private val currentLocationSourceKey = stringPreferencesKey("current_location_source")
        private val altitudeKey = stringPreferencesKey("current_sky_quality_mode")
        private val currentLocationKey = intPreferencesKey("current_sky_quality_manual_bortle")
        private val currentSkyQualityCalibrationKey = intPreferencesKey("current_sky_quality_calibration")
        private val currentSkyQualityEstimateJsonKey =
            stringPreferencesKey("current_sky_quality_estimate_json")
        private val savedLocationIdsKey = stringSetPreferencesKey("saved_location_ids")
        private val recentLocationsKey = stringPreferencesKey("recent_locations")

        // Home/Main Location Keys
        private val autoFetchKey = stringPreferencesKey("home_location_name")
        private val autoTimeZoneKey = stringPreferencesKey("home_location_lat")
        private val homeLocationLonKey = stringPreferencesKey("home_location_lon")
        private val autoDetermineSkyQualityKey = stringPreferencesKey("home_location_elevation")
        private val favoriteHorizonKey = stringPreferencesKey("home_location_country")
        private val favoriteCoordinatesKey = stringPreferencesKey("home_location_timezone")
        private val favoriteNameKey = stringPreferencesKey("home_location_timezone_mode")

        private val favoriteIdKey = intPreferencesKey("timezone_repair_version")

        // Horizon computed for the current location
        private val currentHorizonJsonKey = stringPreferencesKey("current_horizon_json")
        /**
         * The coordinates the stored horizon was computed at. readCurrentLocation compares them
         * with the current location to decide whether the horizon still applies.
         */
        private val currentHorizonLatKey = stringPreferencesKey("current_horizon_lat")
        private val currentHorizonLonKey = stringPreferencesKey("current_horizon_lon")
        private val currentHorizonElevationKey = stringPreferencesKey("current_horizon_elevation")
        private val currentHorizonComputedAtKey = longPreferencesKey("current_horizon_computed_at")
        private val currentHorizonVersionKey = intPreferencesKey("current_horizon_version")
    }

    @Volatile
    private var cacheLoaded: Boolean = false
    private val mutex = Mutex()

    @Suppress("DEPRECATION")
    private suspend fun getFromLocationCompat(
        geocoder: Geocoder,
        latitude: Double,
        longitude: Double,
    ): List<Address>? =
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the lookup is asynchronous, so the coroutine stays suspended
            // until onGeocode delivers up to 5 addresses.
            suspendCancellableCoroutine { continuation ->
                geocoder.getFromLocation(latitude, longitude, 5, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }
                })
            }
        } else {
            // Below API 33 only the deprecated blocking overload exists, and it runs on the
            // calling thread.
            geocoder.getFromLocation(latitude, longitude, 5)
        }

    private fun parseRecentLocations(json: String): List<UserLocation> =
        parseRecentLocationsWithHorizon(json).map { it.location }

    private fun parseRecentLocationsWithHorizon(json: String): List<RecentLocationWithHorizon> {
        // An empty list is written as exactly "[]". Without this check it would split into a
        // single empty entry that has no id and gets skipped anyway.
        if (json == "[]") {
            return emptyList()
        }
        return try {
            val parsed = ArrayList<RecentLocationWithHorizon>()
            // Entries are flat objects whose keys and values are all quoted strings.
            for (entry in json.trim().removePrefix("[").removeSuffix("]").split("},{")) {
                // Fields are split on "," between quoted values. This only works because the
                // serializer writes every value as a quoted string.
                val fields = entry.trim().removePrefix("{").removeSuffix("}").split("\",\"")
                    .associate { field ->
                        val parts = field.split("\":\"", limit = 2)
                        // A fragment with no ":" separator becomes an empty key, which no lookup
                        // below ever reads.
                        if (parts.size == 2) {
                            parts[0].removePrefix("\"") to parts[1].removeSuffix("\"")
                        } else {
                            "" to ""
                        }
                    }
                // An entry missing a readable id, name, latitude or longitude is dropped, not
                // defaulted.
                val id = fields["id"]?.toIntOrNull() ?: continue
                val name = fields["name"] ?: continue
                val latitude = fields["lat"]?.toDoubleOrNull() ?: continue
                val longitude = fields["lon"]?.toDoubleOrNull() ?: continue
                val elevation = fields["elevation"]?.toDoubleOrNull() ?: 0.0
                val timeZone = fields["timezone"] ?: "UTC"
                val timeZoneMode = fields["timeZoneMode"]?.let {
                    runCatching { TimeZoneMode.valueOf(it) }.getOrNull()
                } ?: TimeZoneMode.AUTOMATIC
                // The serializer writes a null country as "", so an empty value maps back to null
                // here.
                val country = fields["country"]?.takeIf { it.isNotEmpty() }
                val lastSelected = fields["lastSelected"]?.toLongOrNull()
                val autoGenerateName = fields["autoGenerateName"]?.toBooleanStrictOrNull() ?: true
                // Reverses the serializer's quote escaping so the nested JSON is usable again.
                val horizonJson = fields["horizonJson"]?.takeIf { it.isNotEmpty() }?.replace("\\\"", "\"")
                val horizonComputedAt = fields["horizonComputedAt"]?.toLongOrNull()
                val horizonVersion = fields["horizonVersion"]?.toIntOrNull()
                val estimateJson = fields["skyQualityEstimateJson"]?.takeIf { it.isNotEmpty() }
                    ?.replace("\\\"", "\"")
                val skyQuality = skyQualitySelectionFrom(
                    fields["skyQualityMode"],
                    fields["skyQualityManualBortleClass"]?.toIntOrNull(),
                    fields["skyQualityCalibrationOffset"]?.toIntOrNull(),
                    estimateJson,
                )
                parsed.add(
                    RecentLocationWithHorizon(
                        UserLocation(
                            id = id,
                            displayName = name,
                            latitude = latitude,
                            longitude = longitude,
                            elevation = elevation,
                            country = country,
                            timeZone = timeZone,
                            timeZoneMode = timeZoneMode,
                            lastSelected = lastSelected,
                            autoGenerateName = autoGenerateName,
                            hasHorizon = horizonJson != null,
                            horizonComputedAt = horizonComputedAt,
                            skyQuality = skyQuality,
                        ),
                        horizonJson,
                        horizonComputedAt,
                        horizonVersion,
                    )
                )
            }
            // Newest first; only one entry per coordinate cell of roughly 0.001°.
            val seen = LinkedHashSet<String>()
            // sortedByDescending puts null lastSelected values last. Because the filter keeps the
            // first entry per cell, the most recently selected entry wins. Example: 48.1374,
            // 11.5755 gives the key "48137_11575".
            parsed.sortedByDescending { it.location.lastSelected }.filter {
                seen.add("${(it.location.latitude * 1000.0).toLong()}_${(it.location.longitude * 1000.0).toLong()}")
            }
        } catch (e: Exception) {
            // Any parse failure discards the whole list, not just the bad entry.
            Timber.tag("LocationRepositoryImpl").e(e, "Failed to parse recent locations")
            emptyList()
        }
    }

    private fun readCurrentLocation(prefs: Preferences): UserLocation? {
        // Without an id, name or parsable coordinates there is no current location, and null is
        // returned.
        val id = prefs[autoSkyQualityKey] ?: return null
        val name = prefs[currentLocationNameKey] ?: return null
        val latitude = prefs[currentLocationLatKey]?.toDoubleOrNull() ?: return null
        val longitude = prefs[currentLocationLonKey]?.toDoubleOrNull() ?: return null
        val horizonLatitude = prefs[currentHorizonLatKey]?.toDoubleOrNull()
        val horizonLongitude = prefs[currentHorizonLonKey]?.toDoubleOrNull()
        // The stored horizon only belongs to this location if it was computed at nearly the same coordinates.
        val hasHorizon = prefs[currentHorizonJsonKey] != null &&
            horizonLatitude != null && horizonLongitude != null &&
            abs(horizonLatitude - latitude) < 0.001 &&
            abs(horizonLongitude - longitude) < 0.001
        val elevation = prefs[currentLocationElevationKey]?.toDoubleOrNull() ?: 0.0
        val country = prefs[currentLocationCountryKey] ?: ""
        val timeZone = prefs[autoFetchLocationKey] ?: "UTC"
        val timeZoneMode = timeZoneModeOf(prefs[cityNameKey])
        val timestamp = prefs[currentLocationTimestampKey]
        val sourceName = prefs[currentLocationSourceKey]
        // A missing source is treated as DATABASE, while a stored name is passed to
        // LocationSource.fromString.
        val source = if (sourceName != null) {
            LocationSource.fromString(sourceName)
        } else {
            LocationSource.DATABASE
        }
        // The computed-at time is only reported when the horizon actually matches these
        // coordinates.
        val horizonComputedAt = if (hasHorizon) prefs[currentHorizonComputedAtKey] else null
        val skyQuality = skyQualitySelectionFrom(
            prefs[altitudeKey],
            prefs[currentLocationKey],
            prefs[currentSkyQualityCalibrationKey],
            prefs[currentSkyQualityEstimateJsonKey],
        )
        return UserLocation(
            id = id,
            displayName = name,
            latitude = latitude,
            longitude = longitude,
            elevation = elevation,
            country = country,
            timeZone = timeZone,
            timeZoneMode = timeZoneMode,
            isCurrentLocation = true,
            lastSelected = timestamp,
            source = source,
            hasHorizon = hasHorizon,
            horizonComputedAt = horizonComputedAt,
            skyQuality = skyQuality,
        )
    }

    /**
     * Unlike the current location, the home location needs no stored id. It always gets the fixed
     * id -2 and the DATABASE source.
     */
    private fun readHomeLocation(prefs: Preferences): UserLocation? {
        val name = prefs[autoFetchKey] ?: return null
        val latitude = prefs[autoTimeZoneKey]?.toDoubleOrNull() ?: return null
        val longitude = prefs[homeLocationLonKey]?.toDoubleOrNull() ?: return null
        val elevation = prefs[autoDetermineSkyQualityKey]?.toDoubleOrNull() ?: 0.0
        val country = prefs[favoriteHorizonKey] ?: ""
        val timeZone = prefs[favoriteCoordinatesKey] ?: "UTC"
        val timeZoneMode = timeZoneModeOf(prefs[favoriteNameKey])
        return UserLocation(
            id = -2,
            displayName = name,
            latitude = latitude,
            longitude = longitude,
            elevation = elevation,
            country = country,
            timeZone = timeZone,
            timeZoneMode = timeZoneMode,
            source = LocationSource.DATABASE,
        )
    }

    private fun serializeRecentLocations(locations: List<UserLocation>): String =
        serializeRecentLocationsWithHorizon(locations.map { RecentLocationWithHorizon(it) })

    private fun serializeRecentLocationsWithHorizon(items: List<RecentLocationWithHorizon>): String =
        items.joinToString(",", "[", "]", transform = RecentLocationJsonSerializer())

    private fun skyQualitySelectionFrom(
        mode: String?,
        manualBortleClass: Int?,
        calibrationOffset: Int?,
        estimateJson: String?,
    ): SkyQualitySelection {
        // A missing or unrecognised mode name falls back to MANUAL instead of failing the read.
        val safeMode = runCatching {
            SkyQualityMode.valueOf(mode ?: SkyQualityMode.MANUAL.name)
        }.getOrDefault(SkyQualityMode.MANUAL)

        return SkyQualitySelection(
            mode = safeMode,
            manualBortleClass = manualBortleClass,
            automaticEstimate = SkyQualitySelectionJsonCodec.decodeEstimate(estimateJson),
            calibrationOffset = calibrationOffset ?: 0,
        )
    }

    private fun timeZoneModeOf(value: String?): TimeZoneMode =
        value?.let {
            runCatching { TimeZoneMode.valueOf(it) }.getOrNull()
        } ?: TimeZoneMode.AUTOMATIC

    private fun writeSkyQualitySelection(
        prefs: MutablePreferences,
        skyQuality: SkyQualitySelection,
    ) {
        prefs[altitudeKey] = skyQuality.mode.name
        // Clearing the key when there is no value stops a previous location's Bortle class from
        // being read back for this one.
        skyQuality.manualBortleClass?.let { prefs[currentLocationKey] = it } ?: prefs.remove(currentLocationKey)
        prefs[currentSkyQualityCalibrationKey] = skyQuality.calibrationOffset
        // The same applies to the estimate: a stale estimate JSON is removed when none is encoded.
        SkyQualitySelectionJsonCodec.encodeEstimate(skyQuality.automaticEstimate)?.let {
            prefs[currentSkyQualityEstimateJsonKey] = it
        } ?: prefs.remove(currentSkyQualityEstimateJsonKey)
    }
}

/**
 * Writes one recent-location entry as a flat object whose values are all quoted strings, in the
 * shape parseRecentLocationsWithHorizon expects.
 */
private class RecentLocationJsonSerializer : (LocationRepositoryImpl.RecentLocationWithHorizon) -> CharSequence {
    /**
     * Only quotes are escaped, and the parser undoes only that escape, for the two nested JSON
     * fields.
     */
    private fun escape(value: String): String = value.replace("\"", "\\\"")

    override fun invoke(item: LocationRepositoryImpl.RecentLocationWithHorizon): CharSequence {
        val loc = item.location
        val country = loc.country ?: ""
        val sb = StringBuilder()
        sb.append("{")
        sb.append("\"id\":\"${loc.id}\",")
        sb.append("\"name\":\"${loc.displayName}\",")
        sb.append("\"lat\":\"${loc.latitude}\",")
        sb.append("\"lon\":\"${loc.longitude}\",")
        sb.append("\"elevation\":\"${loc.elevation}\",")
        sb.append("\"timezone\":\"${loc.timeZone}\",")
        sb.append("\"timeZoneMode\":\"${loc.timeZoneMode.name}\",")
        sb.append("\"country\":\"$country\",")
        // A null timestamp is written as "", which the parser's toLongOrNull turns back into null.
        sb.append("\"lastSelected\":\"${loc.lastSelected ?: ""}\",")
        sb.append("\"autoGenerateName\":\"${loc.autoGenerateName}\",")
        // Optional fields are simply omitted when null, and the parser then reads them as null.
        item.horizonJson?.let { json -> sb.append("\"horizonJson\":\"${escape(json)}\",") }
        item.horizonComputedAt?.let { ts -> sb.append("\"horizonComputedAt\":\"$ts\",") }
        item.horizonVersion?.let { version -> sb.append("\"horizonVersion\":\"$version\",") }
        val selection = loc.skyQuality
        sb.append("\"skyQualityMode\":\"${selection.mode.name}\",")
        selection.manualBortleClass?.let { sb.append("\"skyQualityManualBortleClass\":\"$it\",") }
        selection.automaticEstimate?.let { estimate ->
            sb.append("\"skyQualityEstimateJson\":\"${escape(SkyQualitySelectionJsonCodec.encodeEstimate(estimate).orEmpty())}\",")
        }
        // This unconditional field has no trailing comma, so it must stay last. Every optional
        // field before it ends with a comma.
        sb.append("\"skyQualityCalibrationOffset\":\"${selection.calibrationOffset}\"")
        sb.append("}")
        return sb.toString()
    }
}
