/*
 * Helpers for the navigation layer: a snapshot of sky-view display preferences, an event share
 * payload drawn for other people with a flat horizon, rise and set time formatting, and handling
 * of help-center actions that target the screen already shown. The share builder and the help
 * handler both work from the date held by JDPositionManager, and the help handler writes that date
 * before it queues any centering. Centering is only queued through EventCenteringManager or
 * SolarSystem3DCenteringManager, never applied here.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.designsystem.component.MODrawerMenuItem
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventShareMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.events.presentation.EventTimingFacetKind
import com.sollazo.feature.events.presentation.timingPreview
import com.sollazo.feature.menu.domain.policy.FreeNavigationVisibilityPolicy
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.computeAzimuthAltitude
import com.sollazo.mobileobservatorypro.feature.help.data.HelpDateTimeResolver
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.events.getCompassDirection
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import timber.log.Timber

    /**
     * Holds display settings as they were read at one moment; landscapeImageKey records which
     * preference key the landscape index was read under, since that key depends on whether
     * landscapes are downloaded.
     */
    data class PendingDisplaySettingsRestore(
        val showAtmosphere: Boolean,
        val showLandscape: Boolean,
        val bortleClass: Int,
        val landscapeImageIndex: Int,
        val landscapeImageKey: String,
        val showTopographicHorizon: Boolean,
        val fillTopographicHorizon: Boolean,
        val showStarsDuringDay: Boolean,
        val constellationLinesAlpha: Int,
        val constellationArtsBrightness: Int,
        val constellationBoundariesAlpha: Int,
        val deepSkySymbolBrightness: Int,
    )

    /**
     * Only reads preferences through the SkyViewStylePreferences wrapper and writes nothing.
     * Defaults when a key is missing: atmosphere, landscape, topographic horizon and its fill on,
     * stars during day off, Bortle class 1, landscape index 0; the four value items use their own
     * getCurrentValue.
     */
    fun loadDisplaySettingsRestore(context: Context): PendingDisplaySettingsRestore {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val wrappedPrefs = SkyViewStylePreferences.wrapPreferences(prefs)
        /**
         * With landscapes downloaded the index comes from the LandscapeImageDownload1 key,
         * otherwise from the LandscapeImageNoDownload key, so an index saved under one key is not
         * seen under the other.
         */
        val hasDownloadedLandscapes = LandscapesDownloadService.verifyDownloaded(context)
        val landscapeImagePreferenceItem = if (hasDownloadedLandscapes) {
            SkyViewPreferenceSpinnerItem.LandscapeImageDownload1
        } else {
            SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload
        }
        val landscapeImageKey = landscapeImagePreferenceItem.preferenceKey
        return PendingDisplaySettingsRestore(
            showAtmosphere = wrappedPrefs.getBoolean(PreferenceItemCheckBox.ShowAtmosphere.preferenceString, true),
            showLandscape = wrappedPrefs.getBoolean(PreferenceItemCheckBox.ShowLandscape.preferenceString, true),
            bortleClass = wrappedPrefs.getInt("BortleClass", 1),
            landscapeImageIndex = wrappedPrefs.getInt(landscapeImageKey, 0),
            landscapeImageKey = landscapeImageKey,
            showTopographicHorizon = wrappedPrefs.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString, true),
            fillTopographicHorizon = wrappedPrefs.getBoolean(PreferenceItemCheckBox.FillTopographicHorizon.preferenceString, true),
            showStarsDuringDay = wrappedPrefs.getBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString, false),
            constellationLinesAlpha = SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(wrappedPrefs),
            constellationArtsBrightness = SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(wrappedPrefs),
            constellationBoundariesAlpha = SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(wrappedPrefs),
            deepSkySymbolBrightness = SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(wrappedPrefs),
        )
    }

    /**
     * Builds a share payload for others at the event's closest approach: it finds where the
     * event's object stands, turns that into a direction caption, renders a preview bitmap at the
     * same jd and wraps it all as FOR_OTHERS with a FLAT horizon.
     */
    suspend fun createFlatRecipientSharePayload(
        context: Context,
        activity: ComposeNavigationActivity,
        datePositionManager: JDPositionManager,
        payload: EventSharePayload,
    ): EventSharePayload {
        val event = payload.event
        // timing.jd is used for the object position, the bitmap and the returned payload, so all
        // three show the same moment; timing.timeLabel becomes the preview time label.
        val timing = timingPreview(event, EventTimingFacetKind.CLOSEST_APPROACH)
        var directionCaption: String? = null
        try {
            // With no current date position the caption step is skipped and the event's own
            // caption is kept.
            val datePosition = datePositionManager.getDatePosition()?.copy()
            if (datePosition != null) {
                val eventDatePosition = JulianDate.toDatePosition(datePosition, timing.jd)
                var celestialObject: CelestialObject? = event.primaryObjectId?.let {
                    CelestialObjectFactory.createCelestialObject(context, it, eventDatePosition)
                }
                if (celestialObject != null) {
                    val secondObject = event.secondaryObjectId?.let {
                        CelestialObjectFactory.createCelestialObject(context, it, eventDatePosition)
                    }
                    // Prefer the second object unless the first one ranks higher
                    if (secondObject != null && celestialObject.getDisplayPriority() <= secondObject.getDisplayPriority()) {
                        // Ties go to the second object: priorities 3 and 3 pick the second one,
                        // while 5 and 3 keep the first.
                        celestialObject = secondObject
                    }
                }
                if (celestialObject != null) {
                    // The pair's first value goes to getCompassDirection and its second is
                    // converted with Math.toDegrees before formatting; a null result leaves the
                    // caption null.
                    val azimuthAltitude = computeAzimuthAltitude(context, celestialObject, JDPosition(eventDatePosition), true)
                    if (azimuthAltitude != null) {
                        directionCaption = context.getString(
                            R.string.event_preview_direction_caption,
                            getCompassDirection(context, azimuthAltitude.first),
                            Math.toDegrees(azimuthAltitude.second),
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while computing the direction is only logged, so sharing still goes
            // ahead with the event's existing caption.
            Timber.tag("EventShare").w(e, "Could not format share preview direction")
        }
        val previewEvent = event.copy(
            previewTimeLabel = timing.timeLabel,
            previewCaption = directionCaption ?: event.previewCaption,
        )
        val bitmap = renderEventPreviewBitmap(activity, datePositionManager, previewEvent, timing.jd)
        // The last two false arguments are passed as fixed values for every payload built here.
        return EventSharePayload(
            previewEvent,
            bitmap,
            EventShareMode.FOR_OTHERS,
            EventPreviewHorizonMode.FLAT,
            timing.jd,
            timing.timeLabel,
            false,
            false,
        )
    }

    /**
     * Returns a formatted time only for a non-null event with status 0 that is not invalid;
     * anything else yields null. The clock format follows datePosition.is24Hour().
     */
    fun formatRiseSetTime(datePosition: DatePosition, event: RiseSetEvent?): String? {
        if (event != null && event.status == 0 && !event.isInvalid()) {
            return NiceLayout.formatTime(event.time, datePosition.is24Hour())
        }
        return null
    }

    /**
     * Returns true only when the action was handled on the current screen; false means it was not
     * handled here, including when either route is null.
     */
    fun handleHelpNavigationAction(
        currentRoute: String?,
        action: HelpNavigationAction,
        context: Context,
        datePositionManager: JDPositionManager,
        eventCenteringManager: EventCenteringManager,
        solarSystem3DCenteringManager: SolarSystem3DCenteringManager,
    ): Boolean {
        val route = when (action) {
            is HelpNavigationAction.NavigateToRoute -> action.route
            is HelpNavigationAction.SetDateAndNavigate -> action.route
        }
        val routeName = extractRouteName(route)

        if (currentRoute == null || routeName == null) return false

        // Handle SkyView in-place
        if (currentRoute == "sky_view" && routeName == "sky_view") {
            if (action is HelpNavigationAction.SetDateAndNavigate) {
                val centerObjectId = action.centerObjectId
                val resolution = HelpDateTimeResolver.resolveDateTime(
                    context = context,
                    datePositionManager = datePositionManager,
                    dateSpec = action.dateSpec,
                    bestVisibilityObjectId = action.bestVisibilityObjectId
                )

                // The date is set before reading the JD, so targetJd is the resolved date rather
                // than the previous one.
                datePositionManager.setDateTime(resolution)
                val targetJd = datePositionManager.getJDPosition().getJd()

                // Without a centerObjectId only the date changes; with one, a single-object
                // centering is queued with no second object and event type 0.
                if (centerObjectId != null) {
                    eventCenteringManager.setPendingCentering(
                        EventCenteringDetails(
                            celestialObject1Id = centerObjectId,
                            celestialObject2Id = null,
                            eventType = 0,
                            jd = targetJd,
                        )
                    )
                }

                Timber.tag("HelpCenterNavigation").d(
                    "Handled SkyView direct action in place: route=%s, centerObjectId=%s, jd=%.5f",
                    route,
                    centerObjectId,
                    targetJd,
                )
                return true
            }
        }

        // Handle SolarSystem3D in-place
        if (currentRoute == "solar_system_3d" && routeName == "solar_system_3d") {
            // Both branches yield the object to center; only SetDateAndNavigate also changes the
            // date first.
            val solarSystemObjectId = when (action) {
                is HelpNavigationAction.NavigateToRoute -> action.centerSolarSystem3DObjectId
                is HelpNavigationAction.SetDateAndNavigate -> {
                    val resolution = HelpDateTimeResolver.resolveDateTime(
                        context = context,
                        datePositionManager = datePositionManager,
                        dateSpec = action.dateSpec,
                        bestVisibilityObjectId = action.bestVisibilityObjectId
                    )
                    datePositionManager.setDateTime(resolution)
                    action.centerSolarSystem3DObjectId
                }
            }

            if (solarSystemObjectId != null) {
                solarSystem3DCenteringManager.setPendingCentering(
                    SolarSystem3DCenteringDetails(solarSystemObjectId)
                )
            }

            // A NavigateToRoute with no object id does nothing here and returns false, while
            // SetDateAndNavigate counts as handled even without an object because the date was
            // already changed.
            if (solarSystemObjectId != null || action is HelpNavigationAction.SetDateAndNavigate) {
                Timber.tag("HelpCenterNavigation").d(
                    "Handled SolarSystem3D direct action in place: route=%s, centerObjectId=%s",
                    route,
                    solarSystemObjectId,
                )
                return true
            }
        }

        // Reached for any other pair of routes, for example being on sky_view when the target is
        // solar_system_3d.
        return false
    }

