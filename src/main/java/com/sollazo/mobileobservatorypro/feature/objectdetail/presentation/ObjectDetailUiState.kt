/*
 * Holds, as one immutable value, everything the object detail screen shows for a single celestial
 * object. Every property has a default, so `ObjectDetailUiState()` is a complete empty starting
 * state. Most shown values arrive as ready-formatted strings, with raw numbers kept beside them
 * where drawing code needs them. Bitmaps hold rendered images and maps, and `is…Loading`,
 * `isRendering…` and `isCalculatingPath` flags mark work still running. Further groups cover the
 * moon viewer, the starmap preview, constellation object lists, logs, list memberships, upcoming
 * dates and scroll restoration.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import android.graphics.Bitmap
import com.sollazo.designsystem.component.AltitudeAzimuthData
import com.sollazo.designsystem.component.DoubleStarData
import com.sollazo.designsystem.component.GeneralData
import com.sollazo.designsystem.component.MoonPhaseEntry
import com.sollazo.designsystem.component.OrbitalElement
import com.sollazo.designsystem.component.PhysicalEphemerisField
import com.sollazo.designsystem.component.PhysicalProperty
import com.sollazo.designsystem.component.VisibilityState
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData
import com.sollazo.designsystem.component.variablestar.PredictedCurvePoint
import com.sollazo.designsystem.component.variablestar.VariableStarData
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog

/**
 * A data class, so `copy` changes single fields and equality compares every property through its
 * own `equals`. Null marks a value not yet computed or not relevant to the object type; lists
 * start empty and numbers start at zero, except where a default is written out. Some defaults must
 * agree with each other, and nothing here checks this. `starmapFovDegrees` 15.0f matches
 * `StarmapFovOption.FOV_15`, and `constellationColumnConfig` is the first of the five
 * `constellationAvailableConfigs`. Formatted `rightAscension`/`declination` sit beside raw
 * `raHoursRaw`/`decDegreesRaw`, and `sunColongitudeDeg` beside `sunColongitudeRawDeg`, so both
 * forms of each must be set together.
 */
data class ObjectDetailUiState(
    // Core Data
    val celestialObject: CelestialObject? = null,
    val objectId: String = "",
    val objectType: String = "",
    val calculationJd: Double? = null,

    // Descriptions
    val objectTypeDisplayName: String = "",
    val objectName: String = "",
    val description: String = "",
    val observingTips: String? = null,
    val funFacts: List<String> = emptyList(),
    /** A satellite's next passes over the place: rise date and time, set time, highest altitude. */
    val satellitePasses: List<String> = emptyList(),

    // Image
    val imageResId: Int = 0,
    val dynamicImage: Bitmap? = null,
    val highResDynamicImage: Bitmap? = null,
    val imageCredit: String? = null,

    // Observational Properties
    val riseTime: String? = null,
    val riseAzimuth: String? = null,
    val transitTime: String? = null,
    val transitAltitude: String? = null,
    val setTime: String? = null,
    val setAzimuth: String? = null,
    val localRiseTime: String? = null,
    val localRiseAzimuth: String? = null,
    val localSetTime: String? = null,
    val localSetAzimuth: String? = null,
    val constellation: String? = null,
    val rightAscension: String? = null,
    val declination: String? = null,
    val raHoursRaw: Double? = null,
    val decDegreesRaw: Double? = null,
    val rightAscensionGeo: String? = null,
    val declinationGeo: String? = null,
    val hourAngle: String? = null,
    val altitude: String? = null,
    val azimuth: String? = null,
    val magnitude: String? = null,
    val distance: String? = null,
    val lightTravelTime: String? = null,
    val eclipticLongitudeGeo: String? = null,
    val eclipticLatitudeGeo: String? = null,
    val eclipticLongitudeHelio: String? = null,
    val eclipticLatitudeHelio: String? = null,
    val angularVelocity: String? = null,
    val visibilityState: VisibilityState = VisibilityState.BELOW_HORIZON,

    // Specific Properties
    val solarDistance: String? = null,
    val elongation: String? = null,
    val illuminatedFraction: String? = null,
    val phaseAngle: String? = null,
    val sunspotNumber: String? = null,
    val visibleSunspots: String? = null,
    val imageFieldOfView: String? = null,
    val satelliteAltitude: String? = null,
    val satelliteVelocity: String? = null,

    // Satellite Section Content
    val satelliteDetailContent: SatelliteDetailContent? = null,

    // Physical Properties Sheet
    val physicalProperties: List<PhysicalProperty> = emptyList(),

    // Sections Data
    val doubleStarData: DoubleStarData? = null,
    val doubleStarMapFlipHorizontal: Boolean = false,
    val doubleStarMapFlipVertical: Boolean = false,
    val variableStarData: VariableStarData? = null,
    val cometObservedLightCurve: ObservedLightCurveData? = null,
    val cometPredictedCurve: List<PredictedCurvePoint> = emptyList(),
    val orbitalElements: List<OrbitalElement> = emptyList(),
    val orbitalDataHeader: String? = null,
    val ephemerisFields: List<PhysicalEphemerisField> = emptyList(),
    val ephemerisHeader: String? = null,
    val physicalEphemerisFields: List<PhysicalEphemerisField> = emptyList(),
    val physicalEphemerisHeader: String? = null,

    // Moon Data
    val moonPhases: List<MoonPhaseEntry> = emptyList(),
    val terminatorFeatures: List<LunarFeatureIllumination> = emptyList(),
    val sunColongitudeDeg: String? = null,
    val sunColongitudeRawDeg: Double = 0.0,
    val isTerminatorNextEventsLoading: Boolean = false,
    val moonLocationBitmap: Bitmap? = null,
    val moonLocationFovDeg: Float = 0.5833333f,
    val moonGLRADeg: Float = 0f,
    val moonGLDecDeg: Float = 0f,
    val moonGLWDeg: Float = 0f,
    val moonGLAngularDiameterDeg: Float = 0f,
    val isMoonPositionReady: Boolean = false,
    val showMoonFeatures: Boolean = true,
    val showMoonLandingSites: Boolean = true,

    // General Data Card Display
    val generalData: GeneralData? = null,

    // Altitude and Azimuth Card Display
    val altitudeAzimuthData: AltitudeAzimuthData? = null,

    // Extended info
    val alternateNames: List<String> = emptyList(),
    val objectDescriptionText: String? = null,

    // Visibility Bar
    val visibilityBarData: VisibilityBarData? = null,
    val yearVisibilityBarData: YearVisibilityBarData? = null,

    // Detailed Visibility Report
    val visibilityReport: String? = null,

    // UI State
    val currentTimeDecimal: Double = 0.0,
    val currentMonthIndex: Int = 1,


    val currentDayOfYear: Int = 1,
    val isLoading: Boolean = false,
    val error: String? = null,

    // Events
    val selectedEvent: EventUiModel? = null,

    // Finder chart image of the object (file path), shown below the description
    val chartImagePath: String? = null,

    // Custom SkyView rendering
    val eventSkyViewBitmap: Bitmap? = null,
    val eventSkyViewBaseBitmap: Bitmap? = null,
    val isRenderingSkyView: Boolean = false,
    
    // Starmap Preview rendering
    val starmapRenderObject: CelestialObject? = null,
    val starmapJDPosition: JDPosition? = null,
    val isRenderingStarmap: Boolean = false,
    val starmapFovDegrees: Float = 15.0f,
    val starmapFovOption: StarmapFovOption = StarmapFovOption.FOV_15,
    val starmapShowMarkerLines: Boolean = true,
    val starmapShowPath: Boolean = false,
    val isCalculatingPath: Boolean = false,

    // Moon Altitude Spiral Data
    val moonPositions: MoonPositions? = null,
    val spiralData: List<MoonPositions> = emptyList(),
    val moonPlanetAltitude: Double = 0.0,
    val moonSunAltitude: Double = 0.0,
    val isMoonDataLoading: Boolean = false,
    val isSpiralLoading: Boolean = false,

    // Moon Map Viewer Settings
    val moonOrientationEW: Boolean = true,
    val moonOrientationNS: Boolean = true,
    val moonZoomFactor: Float = 1.0f,
    val moonOffsetX: Float = 0f,
    val moonOffsetY: Float = 0f,
    val moonResetTrigger: Int = 0,
    val showSpiralVisibility: Boolean = true,

    // Moon Events
    val moonEventDays: List<MoonEventDay> = emptyList(),
    val showMoonEvents: Boolean = true,
    val isSearchingMoonEvents: Boolean = false,

    // Moon Object List
    val moonList: List<ObjectListItem> = emptyList(),
    val isMoonListLoading: Boolean = false,

    // Moon Description Dialog
    val moonDescriptionDialogItem: ObjectListItem? = null,
    val moonDescriptionLong: String? = null,
    val moonDescriptionObservingTips: String? = null,
    val moonDescriptionFunFacts: List<String> = emptyList(),

    val constellationStarList: List<ObjectListItem> = emptyList(),
    val constellationDeepSkyList: List<ObjectListItem> = emptyList(),
    val isLoadingConstellationStars: Boolean = false,
    val isLoadingConstellationDeepSky: Boolean = false,
    val constellationColumnConfig: ColumnConfiguration = ColumnConfiguration.StandardEphemerisWithType,
    val constellationAvailableConfigs: List<ColumnConfiguration> = listOf(
        ColumnConfiguration.StandardEphemerisWithType,
        ColumnConfiguration.VisibilityReport,
        ColumnConfiguration.Description,
        ColumnConfiguration.DayVisibilityBar,
        ColumnConfiguration.YearVisibilityBar
    ),
    val constellationEphemerisGeneration: Int = 0,


    // Logs
    val observationLogs: List<ObservationLog> = emptyList(),

    // Lists
    val listMemberships: List<ListMembership> = emptyList(),

    val nextKeyDates: List<NextKeyDateEntry> = emptyList(),
    val isLoadingNextKeyDates: Boolean = false,
    
    // Scroll Position State
    val savedScrollPosition: Int = 0,
    val hasRestoredScrollPosition: Boolean = false
)
