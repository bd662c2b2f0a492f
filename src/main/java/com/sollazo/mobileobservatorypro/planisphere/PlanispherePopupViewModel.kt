/*
 * Drives the planisphere's object popup card: it registers as marker observer on the chart's
 * ObservationStateModel and rebuilds its PlanispherePopupState whenever an object is marked or
 * cleared. While the card is visible, a loop refreshes the info rows every 100 ms through
 * updateObjectInfo, which passes this view model to the object's fillInformation as its text sink
 * and then asks for a dynamic image. scheduleDynamicImage limits those image loads with an
 * in-flight check, a time throttle and a last-success check, and a per-request token ties the
 * pending fields to the launch that owns them. The path buttons and the dismiss button act on the
 * model, so syncSelectionFromEvent must run first or they do nothing.
 */
package com.sollazo.mobileobservatorypro.planisphere

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.planisphere.presentation.PlanispherePathOption
import com.sollazo.feature.planisphere.presentation.PlanispherePopupState
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import com.sollazo.skyview.SkyPathType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Serves as both the ObjectMarkerObserver that gets selection changes and the
 * QuickInformationTextInterface that collects info rows.
 */
class PlanispherePopupViewModel @Inject constructor(
        @param:ApplicationContext private val appContext: Context,
        private val dynamicImageService: DynamicImageService,
) : ViewModel(), ObjectMarkerObserver, QuickInformationTextInterface {

        /**
         * Single source of truth for the card; every change goes through update, so each change is
         * applied to the latest state.
         */
        private val mutableState = MutableStateFlow(PlanispherePopupState())
        /** State flow for the object label popup state. */
        val uiState: StateFlow<PlanispherePopupState> = mutableState.asStateFlow()

        /**
         * Row buffer that fillInformation writes into through the interface overrides;
         * updateObjectInfo clears and reads it while holding its lock, so each refresh starts from
         * an empty list.
         */
        private val infoLines = mutableListOf<String>()
        var observationState: ObservationStateModel? = null
                private set
        /**
         * The 100 ms refresh loop for the visible object; replaced on each new mark and cancelled
         * on clear.
         */
        private var realtimeJob: Job? = null
        private var imageJob: Job? = null
        /**
         * The last three fields describe the last load that returned a bitmap (object, Julian day,
         * elapsed-realtime start time) and feed the unforced skip checks.
         */
        private var lastImageObjectId: String? = null
        private var lastImageJd: Double? = null
        private var lastImageTime: Long = 0L
        /**
         * The last three fields describe the load still running; the token tells whether the
         * finishing job is still the current request.
         */
        private var pendingImageObjectId: String? = null
        private var pendingImageJd: Double? = null
        private var pendingImageToken: Any? = null

        /**
         * Follows the marked object of the planisphere's observation state, which the GL content
         * hands on once it has built it.
         */
        fun syncSelectionFromEvent(model: ObservationStateModel) {
                // Unregistering from the previous model keeps it from calling onObjectMarked on
                // this view model after the switch.
                observationState?.removeObjectMarkerObserver(this)
                observationState = model
                model.addObjectMarkerObserver(this)
        }

        /** Closes the path options dialog. */
        fun closePathDialog() {
                // The option list is cleared along with the visibility flag, so a later open
                // cannot show stale types.
                mutableState.update { state ->
                        state.copy(isPathDialogVisible = false, pathOptions = emptyList())
                }
        }

        /**
         * The card's close button: the chart's observation state drops its selection, and its
         * onObjectMarked(null) hides the popup.
         */
        fun dismissPopup() {
                observationState?.selectObject(null, null, appContext, true)
        }

        /** The card's expand/collapse button. */
        fun togglePopupExpanded() {
                mutableState.update { state -> state.copy(isCollapsed = !state.isCollapsed) }
        }

        /**
         * The card's path button, as the sky map's presentPathOptions: with a path shown it hides
         * it; otherwise it offers the path types of the selected object (satellites: RADec only;
         * solar-system bodies: RADec first; all others: AzAlt and DayPath). A single option is
         * applied at once.
         */
        fun onOpenPathDialog() {
                val model = observationState ?: return
                // A path already on screen is switched off with its own type, and showPath is read
                // back from the model, not assumed.
                if (model.objectPath) {
                        model.toggleObjectPath(model.objectPathType, false)
                        mutableState.update { it.copy(showPath = model.objectPath) }
                        return
                }
                // Without a selected object there is nothing to draw a path for.
                val selected = model.selectedObject ?: return
                val resources = appContext.resources
                // typeKey holds the enum name, so SkyPathType.valueOf maps a chosen option back to
                // its type.
                fun option(type: SkyPathType, title: Int, description: Int) =
                        PlanispherePathOption(type.name, resources.getString(title), resources.getString(description))
                val radec = option(SkyPathType.RADec, R.string.ObjectPathRADecItem, R.string.ObjectPathRADecItemDescription)
                // A solar-system body gets [RADec, AzAlt, DayPath]; any other non-satellite gets
                // [AzAlt, DayPath]; a satellite gets [RADec] alone.
                val options =
                        if (CelestialObjectFactory.isArtificialSatelliteId(selected.name)) listOf(radec)
                        else listOfNotNull(
                                radec.takeIf { CelestialObjectFactory.isSolarSystemBodyId(selected.name) },
                                option(SkyPathType.AzAlt, R.string.ObjectPathAzAltItem, R.string.ObjectPathAzAltItemDescription),
                                option(SkyPathType.DayPath, R.string.ObjectPathDayItem, R.string.ObjectPathDayItemDescription),
                        )
                // With only one choice, the dialog is skipped and that path is turned on directly.
                if (options.size == 1) {
                        model.toggleObjectPath(SkyPathType.valueOf(options.first().typeKey), true)
                        mutableState.update { it.copy(showPath = model.objectPath) }
                        return
                }
                mutableState.update { it.copy(isPathDialogVisible = true, pathOptions = options) }
        }

        /** A path type picked in the path dialog: the dialog closes and the chart's model shows it. */
        internal fun onPathSelected(option: ObjectPathOptionUiModel) {
                closePathDialog()
                // The dialog is already closed, so a typeKey that names no enum constant makes
                // valueOf throw, and the pick is dropped without effect.
                val type = runCatching { SkyPathType.valueOf(option.typeKey) }.getOrNull() ?: return
                val model = observationState ?: return
                model.toggleObjectPath(type, true)
                mutableState.update { it.copy(showPath = model.objectPath) }
        }

        /**
         * Picks the image source from the object id: the Sun id loads the Sun image, ids that
         * DynamicImageService accepts render a solar-system bitmap, and comet ids load by English
         * name; any other id, or a failed load, gives null.
         */
        private suspend fun loadDynamicImage(
                celestialObject: CelestialObject,
                datePosition: DatePosition
        ): Bitmap? {
                val service = dynamicImageService
                val objectId = celestialObject.name
                return try {
                        when {
                                // The Sun is tested first, so it takes loadSunImage even if a
                                // later test would also match its id.
                                objectId == SPECIAL_SUN_ID -> service.loadSunImage()
                                DynamicImageService.isCelestialObjectId(objectId) -> {
                                        // The ephemeris object is preferred; when it is not a
                                        // SolarSystemObject the object itself is tried, and if
                                        // neither is one there is no image.
                                        val solarSystemObject =
                                                celestialObject.createEphemerisObject(appContext)
                                                        as? SolarSystemObject
                                                        ?: celestialObject as? SolarSystemObject
                                                                ?: return null
                                        service.generatePlanetBitmap(
                                                solarSystemObject,
                                                datePosition,
                                                256
                                        )
                                }
                                // A comet with no English name, or a blank one, gets no image.
                                CelestialObjectFactory.isCometId(objectId) ->
                                        (celestialObject as? CometObject)
                                                ?.getEnglishName()
                                                ?.takeIf { it.isNotBlank() }
                                                ?.let { service.loadCometImage(it) }
                                else -> null
                        }
                } catch (ce: CancellationException) {
                        // Rethrown so that cancelling the image job stops the coroutine, instead
                        // of the cancel being logged as a failed load.
                        throw ce
                } catch (e: Exception) {
                        Timber.tag(LOG_TAG)
                                .e(e, "Failed to load dynamic image for ${celestialObject.name}")
                        null
                }
        }

        /**
         * Starts a background image load for the object unless one of the skip rules applies;
         * force bypasses only the time and same-result checks, never the in-flight check.
         */
        private fun scheduleDynamicImage(
                datePosition: DatePosition,
                celestialObject: CelestialObject,
                force: Boolean
        ) {
                val objectId = celestialObject.name
                // An object that can have no dynamic image drops the pending record and stops the
                // spinner, but only if the card still shows that object.
                if (!isDynamicImageEligible(objectId)) {
                        pendingImageObjectId = null
                        pendingImageJd = null
                        pendingImageToken = null
                        mutableState.update { state ->
                                if (state.objectId == objectId && state.isObjectImageLoading) {
                                        state.copy(isObjectImageLoading = false)
                                } else {
                                        state
                                }
                        }
                        return
                }

                val nowElapsedMs = SystemClock.elapsedRealtime()
                val currentJd = datePosition.jd
                val activeImageJob = imageJob
                // A load already running for the same object at a Julian day within 0.0001 day
                // (about 8.6 s) makes a new request redundant.
                if (activeImageJob != null && activeImageJob.isActive) {
                        val pendingJd = pendingImageJd
                        if (pendingImageObjectId == objectId &&
                                        pendingJd != null &&
                                        abs(currentJd - pendingJd) < 0.0001
                        ) {
                                return
                        }
                }
                if (!force) {
                        // Unforced calls come from the 100 ms refresh loop. After a successful
                        // load at time t, the calls before t + 1500 ms return here.
                        if (nowElapsedMs - lastImageTime < 1500L) {
                                return
                        }
                        // Even after 1.5 s, a JD that has moved less than 0.0001 day since the
                        // last successful image for this object does not cause a reload.
                        if (lastImageObjectId == objectId &&
                                        lastImageJd != null &&
                                        abs(currentJd - lastImageJd!!) < 0.0001
                        ) {
                                return
                        }
                }

                // The job and the pending JD both use the value returned by copy() here, not the
                // caller's object.
                val resolvedDateTime = datePosition.copy()
                val pendingJd = resolvedDateTime.jd
                // A fresh object compared by identity, so only this request's finally block may
                // clear the pending fields.
                val token = Any()

                // Only one image job runs at a time; the newer request replaces the older.
                imageJob?.cancel()
                pendingImageObjectId = objectId
                pendingImageJd = pendingJd
                pendingImageToken = token

                // The spinner turns on only when no bitmap is shown yet, so a refresh keeps the
                // current image on screen until the new one arrives.
                mutableState.update { state ->
                        if (state.objectId == objectId &&
                                        state.objectImageBitmap == null &&
                                        !state.isObjectImageLoading
                        ) {
                                state.copy(isObjectImageLoading = true)
                        } else {
                                state
                        }
                }

                imageJob =
                        viewModelScope.launch {
                                try {
                                        val bitmap =
                                                loadDynamicImage(
                                                        celestialObject,
                                                        resolvedDateTime
                                                )
                                                if (bitmap != null) {
                                                        // lastImageTime holds the time the request started,
                                                        // not when it finished, so the 1.5 s throttle counts
                                                        // from the start.
                                                        lastImageObjectId = objectId
                                                        lastImageJd = pendingJd
                                                        lastImageTime = nowElapsedMs
                                                        // The objectId check drops a result that arrives
                                                        // after the user has marked another object; resId 0
                                                        // lets the bitmap take the place of the level image.
                                                        mutableState.update { state ->
                                                                if (state.objectId == objectId) {
                                                                        state.copy(
                                                                                objectImageBitmap =
                                                                                        bitmap,
                                                                                objectImageResId =
                                                                                        0,
                                                                                isObjectImageLoading =
                                                                                        false
                                                                        )
                                                                } else {
                                                                        state
                                                                }
                                                        }
                                                } else {
                                                        // A null result only clears the spinner; the
                                                        // last-success fields stay as they were, so the next
                                                        // unforced call may try again.
                                                        mutableState.update { state ->
                                                                if (state.objectId == objectId) {
                                                                        state.copy(
                                                                                isObjectImageLoading =
                                                                                        false
                                                                        )
                                                                } else {
                                                                        state
                                                                }
                                                        }
                                                }
                                } finally {
                                        // A cancelled older job finishing late leaves the newer
                                        // request's pending record in place.
                                        if (pendingImageToken === token) {
                                                pendingImageObjectId = null
                                                pendingImageJd = null
                                                pendingImageToken = null
                                        }
                                }
                        }
        }

        /**
         * Mirrors the three branches of loadDynamicImage; an exception from an id test counts as
         * not eligible.
         */
        private fun isDynamicImageEligible(objectId: String): Boolean {
                return try {
                        objectId == SPECIAL_SUN_ID ||
                                DynamicImageService.isCelestialObjectId(objectId) ||
                                CelestialObjectFactory.isCometId(objectId)
                } catch (e: Exception) {
                        Timber.tag(LOG_TAG)
                                .e(
                                        e,
                                        "Failed to evaluate dynamic image eligibility for $objectId"
                                )
                        false
                }
        }

        /**
         * Refreshes the info rows and then asks for an image; it returns without a change when
         * there is no model, selection or JD.
         */
        private suspend fun updateObjectInfo() {
                val model = observationState ?: return
                val selectedObject = model.selectedObject ?: return
                val jdPosition = model.jdPosition ?: return
                val formatted =
                        try {
                                // fillInformation runs on the IO dispatcher while holding the row
                                // buffer's lock, and toList returns a copy, so the state never
                                // holds the mutable buffer.
                                withContext(Dispatchers.IO) {
                                        synchronized(infoLines) {
                                                infoLines.clear()
                                                selectedObject.fillInformation(
                                                        appContext,
                                                        this@PlanispherePopupViewModel,
                                                        jdPosition
                                                )
                                                infoLines.toList()
                                        }
                                }
                        } catch (ce: CancellationException) {
                                throw ce
                        } catch (e: Exception) {
                                Timber.tag(LOG_TAG).e(e, "Failed to get quick info text")
                                null
                        }

                // A hidden card or a failed fill keeps the rows already shown.
                mutableState.update { state ->
                        if (!state.isVisible || formatted == null) state
                        else state.copy(infoLines = formatted)
                }

                // The date is read again from the model, so a chart that has moved on since the JD
                // was read still gets a current image request.
                val datePosition = observationState?.datePosition
                if (datePosition != null) {
                        // Unforced, so at most the throttle lets a load through about every 1.5 s
                        // while the loop runs.
                        scheduleDynamicImage(
                                datePosition.copy(),
                                selectedObject,
                                force = false
                        )
                }
        }

        override fun clearInfo() {
        infoLines.clear()
    }

    override fun appendSpannedInfo(row: Int, text: android.text.Spanned) {
        // The row's text is replaced by the plain string, so the spans are lost.
        setTextInfo(row, text.toString())
    }

    override fun setTextInfo(row: Int, text: String) {
        // Pads with blank rows up to the index. For example, an empty buffer given row 2 becomes
        // ["", "", text].
        while (infoLines.size <= row) {
            infoLines += ""
        }
        infoLines[row] = text
    }

    override fun setSpannedInfo(row: Int, text: android.text.Spanned) {
        // Appends to the row; a row beyond the list is padded in as in setTextInfo.
        setTextInfo(row, infoLines.getOrElse(row) { "" } + text)
    }

    /**
     * Releases the model and both jobs when the view model is discarded, and resets the image
     * tracking fields.
     */
    override fun onCleared() {
        observationState?.removeObjectMarkerObserver(this)
        realtimeJob?.cancel()
        imageJob?.cancel()
        lastImageObjectId = null
        lastImageJd = null
        lastImageTime = 0L
        pendingImageObjectId = null
        pendingImageJd = null
        pendingImageToken = null
    }

    override fun onObjectMarked(
            celestialObject: CelestialObject?,
            activity: Context,
            fromUser: Boolean
    ) {
        Timber.tag(LOG_TAG).d("Object marked: ${celestialObject?.name}")
        // Clearing the selection resets the card to a hidden default state; the refresh loop then
        // exits because it checks isVisible.
        if (celestialObject == null) {
            realtimeJob?.cancel()
            realtimeJob = null
            imageJob?.cancel()
            lastImageObjectId = null
            lastImageJd = null
            lastImageTime = 0L
            pendingImageObjectId = null
            pendingImageJd = null
            pendingImageToken = null
            mutableState.update { PlanispherePopupState(isVisible = false) }
        } else {
            // Falls back to a default JDPosition when the model has none, so the level image can
            // still be resolved.
            val jd = observationState?.jdPosition ?: JDPosition()
            val datePosition = observationState?.datePosition?.copy()
            // All image tracking is reset so the new object starts with no last result to match
            // and no pending load.
            imageJob?.cancel()
            imageJob = null
            lastImageObjectId = null
            lastImageJd = null
            lastImageTime = 0L
            pendingImageObjectId = null
            pendingImageJd = null
            pendingImageToken = null
            val levelResId = celestialObject.getLevelAt(activity, jd)
            // The spinner is shown only when the forced schedule below will actually run, so it is
            // always cleared later.
            val shouldShowImageLoading =
                    datePosition != null && isDynamicImageEligible(celestialObject.name)
            val shortDescription = celestialObject.getShortDescription(activity)

            // The whole state is rebuilt rather than copied, so nothing from the previous object
            // (bitmap, rows, collapse) carries over; the level resource shows until a bitmap
            // arrives.
            mutableState.update {
                    PlanispherePopupState(
                            objectId = celestialObject.name,
                            objectName = celestialObject.getDisplayName(activity) ?: "",
                            objectType = celestialObject.type.name,
                            objectImageBitmap = null,
                            objectImageResId = levelResId,
                            isObjectImageLoading = shouldShowImageLoading,
                            infoLines = emptyList(),
                            shortDescription = shortDescription,
                            isSelected = observationState?.selectedObject != null,
                            isCollapsed = false,
                            isVisible = true,
                            showPath = observationState?.objectPath ?: false
                    )
            }

            Timber.tag(LOG_TAG).d("Loaded info for ${celestialObject.getDisplayName(activity)}")

            realtimeJob?.cancel()
            // Refreshes every 100 ms until the job is cancelled or the card becomes hidden; a
            // failed refresh is logged and the loop goes on.
            realtimeJob =
                    viewModelScope.launch {
                        while (isActive && mutableState.value.isVisible) {
                            try {
                                updateObjectInfo()
                            } catch (e: Exception) {
                                Timber.tag(LOG_TAG).e(e, "Error updating object info")
                            }
                            delay(100)
                        }
                    }

            // Forced so that neither the time throttle nor the last-success check can block the
            // first image for the new object; the loop's later unforced calls are skipped by the
            // in-flight check while this load runs.
            if (datePosition != null) {
                scheduleDynamicImage(
                        datePosition,
                        celestialObject,
                        force = true
                )
            }
        }
    }

    companion object {
        private const val LOG_TAG = "PlanispherePopupVM"
        /**
         * Compared with object names to send the Sun to loadSunImage.
         */
        private const val SPECIAL_SUN_ID = "ID10SolarSystem0"
    }
}
