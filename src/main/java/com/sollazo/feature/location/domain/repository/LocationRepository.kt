/*
 * Defines the store of user locations: a home location, favorites, recent entries and a current
 * (selected) location, plus the settings and per-location data tied to them. Reads come either as
 * Flows or as one-shot suspend lookups, while every change goes through a suspend call. Horizon
 * data is kept three ways: for the current location, by favorite id, and by recent-entry
 * coordinates. getFavoriteIdByCoordinates turns a position into the favorite id that
 * getHorizonDataByFavoriteId and updateFavoriteHorizon need. Only unwrapLocation and initialize
 * carry default bodies.
 */
package com.sollazo.feature.location.domain.repository

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
            fun observeHomeLocation(): Flow<UserLocation?>
    
            fun getFavoriteLocations(): Flow<List<UserLocation>>
    
            fun observeLocationList(): Flow<List<UserLocation>>
    
            fun observeCurrentLocation(): Flow<UserLocation?>

            /**
             * Not suspend, unlike getHomeLocation, so it can be called outside a coroutine.
             */
            fun hasHomeLocation(): Boolean
    
            /**
             * Accepts null, unlike deleteLocation and addLocation, which require a location.
             */
            suspend fun updateLocation(location: UserLocation?)
    
            suspend fun deleteLocation(location: UserLocation)

            suspend fun setHomeLocation(location: UserLocation)
    
            suspend fun addFavoriteLocation(location: UserLocation)

            suspend fun removeFromFavorites(location: UserLocation)

            suspend fun clearAllFavorites()

            suspend fun clearAllRecentLocations()

            suspend fun getLocationById(id: Long): UserLocation?
    
            suspend fun unwrapLocation(location: UserLocation): UserLocation = location

            /** The stored current (selected) location, or null when none is stored. */
            suspend fun fetchCurrentLocation(): UserLocation?

            /** Resolves and stores the place at these coordinates; null when none can be resolved. */
            suspend fun saveLocationWithAltitude(latitude: Double, longitude: Double, altitude: Double?): UserLocation?

            /** Cities whose names match [query], in the language of [languageTag]. */
            suspend fun searchCitiesByName(query: String, languageTag: String, countryCode: String?, limit: Int): LocationSearchResult
    
    /**
     * The default body does nothing, so calling it on an implementation that does not override it
     * has no effect.
     */
    suspend fun initialize() {}
    
            suspend fun getHomeLocation(): UserLocation?
    
            suspend fun getLocationByName(name: String): UserLocation?
    
            suspend fun findLocationByCoordinates(latitude: Double, longitude: Double): UserLocation?
    
    suspend fun loadSavedLocations()
    
            /**
             * Streams of the settings changed by setAutoDetermineSkyQualityForNewLocations and
             * setAutoFetchLocationAtStartup.
             */
            fun observeAutoDetermineSkyQualityForNewLocations(): Flow<Boolean>
    
            fun observeAutoFetchLocationAtStartup(): Flow<Boolean>
    
            suspend fun setAutoDetermineSkyQualityForNewLocations(enabled: Boolean)

            suspend fun setAutoFetchLocationAtStartup(enabled: Boolean)

            suspend fun updateCoordinates(latitude: Double, longitude: Double)

            suspend fun addLocation(location: UserLocation)

    /**
     * There are three ways to change sky quality: for the current selection only, for a given
     * location, or by replacing the selection and returning the updated location.
     */
    suspend fun setSkyQualitySelection(selection: com.sollazo.core.domain.model.SkyQualitySelection)

    suspend fun updateSkyQualitySelection(location: UserLocation, selection: com.sollazo.core.domain.model.SkyQualitySelection)

    /**
     * Unlike updateSkyQualitySelection, this returns the resulting location, or null when there is
     * none to return.
     */
    suspend fun replaceSkyQualitySelection(
        location: UserLocation,
        selection: com.sollazo.core.domain.model.SkyQualitySelection,
    ): UserLocation?

    /** Whether the location is to be fetched at startup (the auto-fetch setting). */
    suspend fun refreshSkyQualities(): Boolean

            fun getLocations(): Flow<List<UserLocation>>
    
            /**
             * Not suspend, unlike the other clearing calls, so it can run from non-coroutine code.
             */
            fun clearLocations()

            /**
             * Takes a whole list, so the stored favorites are replaced by the snapshot rather than
             * merged with it.
             */
            suspend fun replaceFavoriteLocations(favoritesSnapshot: List<UserLocation>)

            suspend fun loadFavoriteLocations(): List<UserLocation>

            suspend fun getSelectedLocation(): UserLocation?

            suspend fun selectLocation(id: Long)

            suspend fun setSelectedToDefault()

            /**
             * Takes the full location, whereas selectLocation takes only an id.
             */
            suspend fun selectLocationWithPersistence(location: UserLocation)

            /**
             * Elevation is optional here, while the horizon setters require a plain Double.
             */
            suspend fun performRelocation(
        latitude: Double, 
        longitude: Double, 
        elevation: Double?
    )

            suspend fun addCatalogEntry(code: String, name: String, countryCode: String, rank: Int)
    
            suspend fun refreshLocations()
    
            /** Stores the horizon computed for the current location, bound to these coordinates. */
            suspend fun setCurrentLocationHorizonData(horizonJson: String, latitude: Double, longitude: Double, elevation: Double, computedAt: Long, version: Int)

            /**
             * Returns null when no horizon is stored for the current location.
             */
            suspend fun getCurrentLocationHorizonData(): HorizonData?

            suspend fun getHorizonDataByFavoriteId(id: Long): HorizonData?

            suspend fun getRecentLocationHorizonData(latitude: Double, longitude: Double): HorizonData?

            /** The recent locations as stored, for backups. */
            suspend fun getRecentLocationsJson(): String

            /**
             * The counterpart of getRecentLocationsJson: it takes back the same stored string
             * form.
             */
            suspend fun setRecentLocationsJson(json: String)

            /**
             * Returns null when no favorite sits at these coordinates; otherwise the id feeds the
             * favorite horizon calls.
             */
            suspend fun getFavoriteIdByCoordinates(latitude: Double, longitude: Double): Long?
    
            suspend fun updateFavoriteHorizon(id: Long, horizonJson: String, computedAt: Long, version: Int)
    
            /**
             * Recent entries are addressed by latitude and longitude here, since no id is passed.
             */
            suspend fun updateRecentLocationHorizon(
        latitude: Double,
        longitude: Double,
        horizonJson: String,
        computedAt: Long,
        version: Int,
    )
    
            suspend fun resolveLocationAt(lat: Double, lng: Double, location: UserLocation)

    suspend fun moveLocation(latitude: Double, longitude: Double, location: UserLocation)

    /**
     * A one-shot list, unlike the Flow returned by getLocations.
     */
    suspend fun getAllLocations(): List<UserLocation>

    suspend fun clearSelectedLocation()

}
