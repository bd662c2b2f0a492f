package com.sollazo.mobileobservatorypro.feature.telescope

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.UranusObject
import com.sollazo.mobileobservatorypro.astronomy.VenusObject
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ViewModel for the Visible Objects screen.
 * Computes real-time altitudes of planets, Messier objects and bright HD stars
 * that are currently above the local horizon for the current observation date/site.
 * Also provides a search to find any celestial object and select targets for GoTo.
 */
@HiltViewModel
class VisibleObjectsViewModel @Inject constructor(
    private val positionManager: JDPositionManager,
    private val searchRepository: SearchRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    data class UiState(
        val planets: List<GotoTarget> = emptyList(),
        val deepSky: List<GotoTarget> = emptyList(),
        val stars: List<GotoTarget> = emptyList(),
        val isLoading: Boolean = true,
        /** Targets selected for GoTo via checkboxes */
        val selectedTargets: Set<GotoTarget> = emptySet(),
        /** Whether we are in multi-select mode (checkboxes visible) */
        val isMultiSelectMode: Boolean = false,
        /** Current search query */
        val searchQuery: String = "",
        /** Search results */
        val searchResults: List<GotoTarget> = emptyList(),
        /** Whether the search is currently in progress */
        val isSearching: Boolean = false,
        /** Whether a (non-blank) query is typed: the sheet shows the search results instead of the lists */
        val isSearchActive: Boolean = false
    )

    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Minimum altitude threshold (degrees). Objects below this are filtered out. */
    private val minAltitude = 5.0

    internal val searchQueryFlow = MutableStateFlow("")

    /** Job for the current search operation, so we can cancel it */
    private var searchJob: Job? = null

    /** Planet definition table entry */
    private data class PlanetDef(
        val create: () -> SolarSystemObject,
        val nameResId: Int,
        val iconResId: Int,
        val solarSystemId: Int
    )

    /** Solar system ids (Sun, Moon, Venus) that are still listed while the Sun is up. */
    private val daytimeSolarSystemIds = setOf(0, 1, 3)

    // After the properties it reads: an init block above them ran while they were still null.
    init {
        computeVisibleObjects()
        observeSearchQuery()
    }

    private fun computeVisibleObjects() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                // A missing position makes the block yield null, which the caller treats as
                // "nothing computed".
                val position = positionManager.getCurrentDatePosition() ?: return@withContext null

                // Check whether the Sun is above the horizon at the current time/site.
                val isDaytime = try {
                    val sun = SunObject()
                    sun.update(position)
                    sun.update(position)
                    val equatorial = sun.getEquatorialCoordinates()
                    val horizontal = Coordinates3D()
                    Ephemeris.setHorizontalFromCoords(
                        position, equatorial, horizontal,
                        ObjectCoordinatesManager.altitudeRefractionCalculator
                    )
                    // Altitude is in radians; anything above 0 counts as day, so the Sun just
                    // above the horizon already hides the night lists.
                    val altRad = horizontal.y
                    altRad > 0.0
                } catch (e: Exception) {
                    Timber.tag("VisibleObjectsVM").e(e, "Failed to compute Sun altitude")
                    // If the Sun cannot be computed it is treated as night, so all planets and
                    // catalog objects are still tried.
                    false
                }
                val allPlanetDefinitions = listOf(
                    PlanetDef({ SunObject() }, com.sollazo.mobileobservatory.R.string.Sun, R.drawable.small_image_sun, 0),
                    PlanetDef({ MoonObject() }, com.sollazo.mobileobservatory.R.string.Moon, R.drawable.small_image_earth_moon_luna, 1),
                    PlanetDef({ MercuryObject() }, com.sollazo.mobileobservatory.R.string.Mercury, R.drawable.small_image_mercury, 2),
                    PlanetDef({ VenusObject() }, com.sollazo.mobileobservatory.R.string.Venus, R.drawable.small_image_venus, 3),
                    PlanetDef({ MarsObject() }, com.sollazo.mobileobservatory.R.string.Mars, R.drawable.small_image_mars, 4),
                    PlanetDef({ JupiterObject() }, com.sollazo.mobileobservatory.R.string.Jupiter, R.drawable.small_image_jupiter, 5),
                    PlanetDef({ SaturnObject() }, com.sollazo.mobileobservatory.R.string.Saturn, R.drawable.small_image_saturn, 6),
                    PlanetDef({ UranusObject() }, com.sollazo.mobileobservatory.R.string.Uranus, R.drawable.small_image_uranus, 7),
                    PlanetDef({ NeptuneObject() }, com.sollazo.mobileobservatory.R.string.Neptune, R.drawable.small_image_neptune, 8)
                )
                /* During daytime only the Sun, the Moon and Venus are listed */
                val planetDefinitions = if (isDaytime) {
                    // Ids 0, 1 and 3 are the Sun, the Moon and Venus in the table above.
                    allPlanetDefinitions.filter { it.solarSystemId in daytimeSolarSystemIds }
                } else {
                    allPlanetDefinitions
                }
                val planets = planetDefinitions
                    .mapNotNull { def ->
                        try {
                            val obj = def.create()
                            obj.update(position)
                            val name = context.getString(def.nameResId)
                            // The basis name is built from the solar system id, e.g. Mars becomes
                            // "ID10SolarSystem4".
                            createGotoTarget(obj, name, def.iconResId, position, "ID10SolarSystem${def.solarSystemId}")
                        } catch (e: Exception) {
                            Timber.tag("VisibleObjectsVM").e(e, "Failed to compute planet")
                            null
                        }
                    }
                    .sortedByDescending { it.altDegrees }

                // Messier objects (catalog 0), looked up in the DB by Messier number
                val allMessierNumbers = listOf(
                    31, 42, 45, 13, 57, 27, 51, 1, 33, 81,
                    82, 104, 8, 20, 17, 16, 97, 101, 64, 22
                )
                val messierObjects = if (isDaytime) {
                    // The database is not opened at all during the day.
                    emptyList()
                } else {
                    val deepSkyHelper = DataBaseDeepSkyHelper.getInstance(context)
                    allMessierNumbers.mapNotNull { messierNum ->
                        try {
                            // Catalog 0 is looked up with the Messier number; a null result means
                            // no matching object and is silently skipped.
                            val obj = deepSkyHelper.findObjectByLatitude(0, messierNum, position, false)
                            if (obj != null) {
                                // Falls back to the catalog label, e.g. "M31", when no display
                                // name is available.
                                val name = obj.getDisplayName(context) ?: "M$messierNum"
                                val icon = obj.getIconResId(context)
                                createGotoTarget(obj, name, icon, position, "ID50DeepSky0,$messierNum")
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            Timber.tag("VisibleObjectsVM").e(e, "Failed to compute M$messierNum")
                            null
                        }
                    }.sortedByDescending { it.altDegrees }
                }

                // HD Catalog stars (only when it's dark)
                // List of bright stars by HD number
                val allHdStarNumbers = listOf(
                    48915, 45348, 124897, 172167, 34029, 39801,
                    61421, 29139, 148478, 116658, 87901, 197345,
                )
                val starObjects = if (isDaytime) {
                    emptyList()
                } else {
                    val starsHelper = DataBaseStarsHelper.getInstance(context)
                    allHdStarNumbers.mapNotNull { hdNum ->
                        try {
                            val starObj = starsHelper.getStarByHd(hdNum)
                            if (starObj != null) {
                                // Falls back to the HD label, e.g. "HD 48915", when the star has
                                // no name.
                                val name = starObj.star.name ?: "HD $hdNum"
                                val icon = starObj.getCategory()
                                createGotoTarget(starObj, name, icon, position, starObj.star.designation)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            Timber.tag("VisibleObjectsVM").e(e, "Failed to compute star HD $hdNum")
                            null
                        }
                    }.sortedByDescending { it.altDegrees }
                }

                UiState(
                    planets = planets,
                    deepSky = messierObjects,
                    stars = starObjects,
                    isLoading = false
                )
            }

            if (result != null) {
                // Only the computed lists and the loading flag are replaced, so any selection,
                // multi-select mode or search results set before the computation finished are kept.
                _uiState.update {
                    it.copy(
                        planets = result.planets,
                        deepSky = result.deepSky,
                        stars = result.stars,
                        isLoading = false
                    )
                }
            } else {
                // Without a date/position the lists stay empty; only the loading flag is cleared.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Setup debounced search flow: 300ms delay, cancels previous search.
     */
    @OptIn(FlowPreview::class)
    private fun observeSearchQuery() {
        viewModelScope.launch {
            // The 300 ms debounce runs before distinctUntilChanged, so typing and then restoring
            // the same text within the window triggers no new search.
            searchQueryFlow
                .debounce(300)
                .distinctUntilChanged()
                .collect { query ->
                    if (query.isBlank()) {
                        // A blank query clears the results immediately without touching the
                        // repository.
                        searchJob?.cancel()
                        _uiState.update { it.copy(searchResults = emptyList(), isSearching = false) }
                        return@collect
                    }
                    // Only one search runs at a time; cancelling the previous job keeps an older
                    // query's results from overwriting a newer one.
                    searchJob?.cancel()
                    _uiState.update { it.copy(isSearching = true) }
                    searchJob = viewModelScope.launch {
                        performSearch(query)
                    }
                }
        }
    }

    /**
     * Searches the repository for the query and converts the hits to GoTo targets.
     */
    private suspend fun performSearch(query: String) {
        try {
            val position = withContext(Dispatchers.Default) {
                positionManager.getCurrentDatePosition()
            } ?: return

            val results = withContext(Dispatchers.Default) {
                // Names, catalogue designations and constellations, ranked together
                val allResults = searchRepository.searchAtDatePosition(query, position)

                // Every hit is converted before take(20), so the 20 kept are the best-ranked ones.
                allResults.mapNotNull { celestialObj ->
                    try {
                        // Update solar system objects with position
                        if (celestialObj is com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject) {
                            celestialObj.update(position)
                        }
                        val eq = celestialObj.getCoordinatesAt(position)
                        // RA in radians is converted to degrees and then to hours at 15° per hour,
                        // e.g. π rad = 180° = 12 h.
                        val raHours = Math.toDegrees(eq.x) / 15.0
                        val decDegrees = Math.toDegrees(eq.y)

                        val horizontal = Coordinates3D()
                        Ephemeris.setHorizontalFromCoords(
                            position, eq, horizontal,
                            ObjectCoordinatesManager.altitudeRefractionCalculator
                        )
                        // Search results are not filtered by minAltitude, so objects below the
                        // horizon are listed with a negative altitude.
                        val altDegrees = Math.toDegrees(horizontal.y)

                        // Hits without a display name are dropped rather than shown under a
                        // fallback label.
                        val displayName = celestialObj.getDisplayName(context) ?: return@mapNotNull null
                        val iconResId = celestialObj.getCategory()
                        GotoTarget(
                            name = displayName,
                            raHours = raHours,
                            decDegrees = decDegrees,
                            altDegrees = altDegrees,
                            iconResId = iconResId,
                            objectId = celestialObj.getBasis()?.designation
                        )
                    } catch (e: Exception) {
                        Timber.tag("VisibleObjectsVM").e(e, "Failed to convert search result to GotoTarget")
                        null
                    }
                }.take(20) // Limit results
            }

            _uiState.update { it.copy(searchResults = results, isSearching = false) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("VisibleObjectsVM").e(e, "Search failed for query: $query")
            _uiState.update { it.copy(searchResults = emptyList(), isSearching = false) }
        }
    }

    /** Helper to create a GotoTarget from a CelestialObject */
    private fun createGotoTarget(obj: CelestialObject, name: String, iconResId: Int, position: com.sollazo.mobileobservatorypro.DatePosition, basisName: String): com.sollazo.core.telescope.model.GotoTarget? {
        val eq = obj.getCoordinatesAt(position)
        // Same conversion as in the search path: 1.5π rad = 270° = 18 h.
        val raHours = Math.toDegrees(eq.x) / 15.0
        val decDegrees = Math.toDegrees(eq.y)

        val horizontal = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(
            position, eq, horizontal,
            ObjectCoordinatesManager.altitudeRefractionCalculator
        )
        val altDegrees = Math.toDegrees(horizontal.y)

        // Filter out objects below the horizon or below minimum altitude.
        if (altDegrees < minAltitude) {
            return null
        }

        return GotoTarget(
            name = name,
            raHours = raHours,
            decDegrees = decDegrees,
            altDegrees = altDegrees,
            iconResId = iconResId,
            objectId = basisName
        )
    }

    /**
     * Toggle selection of a target for GoTo.
     * If the selection becomes empty, multi-select mode is left.
     */
    fun toggleSelection(target: GotoTarget) {
        // Adding a target here never enters multi-select mode; only selectTarget turns it on.
        _uiState.update { state ->
            val isSelected = target in state.selectedTargets
            val newSelection = if (isSelected) {
                state.selectedTargets - target
            } else {
                state.selectedTargets + target
            }
            // Removing the last selected target also leaves multi-select mode, so an empty
            // selection never stays in that mode.
            if (newSelection.isEmpty()) {
                state.copy(selectedTargets = emptySet(), isMultiSelectMode = false)
            } else {
                state.copy(selectedTargets = newSelection)
            }
        }
    }

    /**
     * Clear the current selection and exit multi-select mode.
     */
    fun clearSelection() {
        _uiState.update { it.copy(selectedTargets = emptySet(), isMultiSelectMode = false) }
    }

    /**
     * Select a single target and enter multi-select mode.
     */
    fun selectTarget(target: GotoTarget) {
        // Any earlier selection is replaced by this single target.
        _uiState.update { it.copy(selectedTargets = setOf(target), isMultiSelectMode = true) }
    }
}
