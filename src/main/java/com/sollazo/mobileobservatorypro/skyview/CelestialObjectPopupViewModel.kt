/*
 * Drives the sky view's object popup card by turning marker, lock, path and live-mode
 * notifications from an ObservationStateModel into one CelestialObjectPopupState flow, plus a zoom
 * event flow. attachObservationModel has to run first: it registers this object as an observer and
 * restores a manual selection and path from SavedStateHandle. Selecting an object, by a user mark
 * or through showAutoPopup, rebuilds the state, starts a 250 ms loop that refills the info lines
 * through the QuickInformationTextInterface callbacks, and schedules a throttled, cancellable
 * bitmap load. Path and constant-sun-altitude choices are prepared here and applied back to the
 * model, with a tip that shows until a stored preference says otherwise.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.feature.skyview.presentation.ConstantSunDialogState
import com.sollazo.feature.skyview.presentation.ConstantSunOptionGroup
import com.sollazo.feature.skyview.presentation.ConstantSunOptionUiModel
import com.sollazo.feature.skyview.presentation.ConstantSunSelectionId
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.feature.skyview.presentation.PathEducationTipState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver
import com.sollazo.mobileobservatorypro.interfaces.LockObjectObserver
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObjectPathObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.CenterObjectDetector
import com.sollazo.skyview.SkyPathType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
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
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * ViewModel for the celestial object popup overlay.
 * Manages popup visibility, object info lines, image loading, and realtime updates.
 * Implements ObjectMarkerObserver to receive selection/lock state change notifications.
 */
@HiltViewModel
class CelestialObjectPopupViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val dynamicImageService: DynamicImageService,
    private val savedState: SavedStateHandle,
    private val jdPositionManager: JDPositionManager
) : ViewModel(), ObjectMarkerObserver, LockObjectObserver, ObjectPathObserver,
    com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver, QuickInformationTextInterface {
    /**
     * Object shown by showAutoPopup. While it is set, updateObjectInfo describes it instead of the
     * model's selection. It is cleared on dismissal and on deselection, and a manual mark also
     * clears it.
     */
    private var autoPopupObject: CelestialObject? = null
    /**
     * True while the current selection came from the auto popup and has not been confirmed.
     * confirmAutoPopupSelection turns such a selection into a manual one, and
     * clearAutoPopupSelection deselects in the model only while this is set.
     */
    private var autoPopupPending: Boolean = false

    /**
     * Info lines indexed by the counter that the object passes to the
     * QuickInformationTextInterface callbacks, with gaps padded by empty strings. updateObjectInfo
     * writes them from the IO dispatcher, so every read and write here goes through lock.
     */
    private val infoLines = mutableListOf<String>()
    /**
     * Monitor for infoLines, and in clearAutoPopupSelection and showAutoPopup also for the auto
     * popup fields.
     */
    private val lock = Any()

    /**
     * Opened on first use. The file name is the package name plus "_preferences", the name Android
     * uses for the default shared preferences. Only showPathTipIfNeeded reads it.
     */
    private val preferences: Lazy<SharedPreferences> = lazy {
        appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Options last offered in the constant-sun dialog. Each keeps its target JD and path type,
     * because the UI model carries only id, label and group. selectConstantSunOption looks the
     * user's choice up here by id.
     */
    private var constantSunOptions: List<ConstantSunOptionData> = emptyList()

    /**
     * Tip texts per path type. Only these four types have an entry, so showPathTipIfNeeded shows
     * nothing for any other type, such as the after-sunset and before-sunrise constant-sun
     * variants.
     */
    private val pathTipResourcesByType = mapOf(
        SkyPathType.RADec to PathTipResources(
            titleResId = R.string.ObjectPathRADecItemTitle,
            messageResId = R.string.ObjectPathRADecHelp,
            preferenceKey = TipPreferenceKeys.RADEC_PATH_DONT_DISPLAY_TIP_AGAIN_KEY
        ),
        SkyPathType.AzAlt to PathTipResources(
            titleResId = R.string.ObjectPathAzAltItemTitle,
            messageResId = R.string.ObjectPathAzAltHelp,
            preferenceKey = TipPreferenceKeys.AZALT_PATH_DONT_DISPLAY_TIP_AGAIN_KEY
        ),
        SkyPathType.DayPath to PathTipResources(
            titleResId = R.string.ObjectPathDayItemTitle,
            messageResId = R.string.ObjectPathDayHelp,
            preferenceKey = TipPreferenceKeys.DAY_PATH_DONT_DISPLAY_TIP_AGAIN_KEY
        ),
        SkyPathType.ConstantSunAltitude to PathTipResources(
            titleResId = R.string.ObjectPathSunConstantAltitudeItemTitle,
            messageResId = R.string.ObjectPathSunConstantAltitudeHelp,
            preferenceKey = TipPreferenceKeys.SUN_CONSTANT_ALTITUDE_PATH_DONT_DISPLAY_TIP_AGAIN_KEY
        )
    )

    /**
     * Used instead of the RADec entry when the RADec path is requested for an artificial
     * satellite.
     */
    private val satelliteTipResources = PathTipResources(
        titleResId = R.string.ObjectPathSatelliteItemTitle,
        messageResId = R.string.ObjectPathSatelliteHelp,
        preferenceKey = TipPreferenceKeys.SATELLITE_PATH_DONT_DISPLAY_TIP_AGAIN_KEY
    )

    private var observationStateModel: ObservationStateModel? = null
    private var centerObjectDetector: CenterObjectDetector? = null
    /**
     * Invoked, if set, from dismissPopup and from onObjectMarked when the marked object is null.
     */
    var onPopupDismissed: (() -> Unit)? = null

    /**
     * The 250 ms info refresh loop. Each startRealtimeUpdates call replaces it, and deselection
     * and onCleared cancel it.
     */
    private var realtimeUpdateJob: Job? = null
    /**
     * The bitmap load currently in flight. scheduleDynamicImage cancels it before starting the
     * next one.
     */
    private var dynamicImageJob: Job? = null
    /**
     * Object, JD and elapsed-realtime stamp of the last load that returned a bitmap.
     * scheduleDynamicImage uses them to skip non-forced requests that come within 1500 ms or that
     * repeat the same object at the same JD.
     */
    private var lastDynamicImageObjectId: String? = null
    private var lastDynamicImageJd: Double? = null
    private var lastDynamicImageRequestMillis = 0L

    /**
     * Single source for the card. Most writers use update with copy, so fields they do not touch
     * keep their value; onObjectMarked and showAutoPopup replace the whole state.
     */
    private val _popupState = MutableStateFlow(CelestialObjectPopupState())
    internal val popupState: StateFlow<CelestialObjectPopupState> = _popupState.asStateFlow()

    /**
     * Last zoom request. It stays non-null after a zoom, so stopZoomToObject can reissue it with
     * the active flag false.
     */
    private val _zoomEvent = MutableStateFlow<ZoomToObjectEvent?>(null)
    internal val zoomEvent: StateFlow<ZoomToObjectEvent?> = _zoomEvent.asStateFlow()

    /**
     * The enum name becomes the option's type key, and parsePathType turns it back into a
     * SkyPathType when the user picks the option.
     */
    internal fun createPathOptionUiModel(type: SkyPathType, title: String, subtitle: String): ObjectPathOptionUiModel {
        return ObjectPathOptionUiModel(type.name, title, subtitle, null)
    }

    /**
     * Converts the styled text to HTML and strips the paragraph wrapper and line breaks, leaving
     * only inline markup. Unlike setTextInfo, the result is appended to the entry already at
     * counter, so several calls can build one line.
     */
    override fun setSpannedInfo(counter: Int, info: Spanned) {
        val text = Html.toHtml(info, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            .replace("<p dir=\"ltr\">", "").replace("</p>", "").replace("\n", "").trim()
        // Pads with empty strings so that counter is a valid index. With an empty list and counter
        // 2, the list grows to three entries and index 2 receives the text.
        synchronized(lock) {
            while (infoLines.size <= counter) {
                infoLines.add("")
            }
            infoLines[counter] = infoLines[counter] + text
        }
    }

    /**
     * Removes an unconfirmed auto-popup selection from the model. When no auto popup object is
     * held, it returns at once without touching anything.
     */
    fun clearAutoPopupSelection() {
        val shouldClear = synchronized(lock) {
            if (autoPopupObject == null) {
                return
            }

            Timber.tag(TAG).d("Clearing auto-popup selection")
            autoPopupObject = null

            // Only a pending auto selection is removed from the model; for a confirmed one, just
            // the auto popup reference is dropped.
            if (autoPopupPending) {
                val selectedName = observationStateModel?.selectedObject?.name
                val markerVisible = observationStateModel?.markerVisible == true
                // A manually marked object stays selected
                val clear = !(selectedName != null && markerVisible)
                autoPopupPending = false
                clear
            } else {
                false
            }
        }

        // The model call runs after the synchronized block ends, so any observer callbacks it
        // triggers do not run while lock is held.
        if (shouldClear) {
            observationStateModel?.selectObject(null, null, appContext, false)
        }
    }
    /**
     * Identity token of the latest scheduled load. A finished load applies its bitmap only if its
     * own token is still the one stored here.
     */
    private var pendingImageRequest: Any? = null
    /**
     * Object and JD of the load currently scheduled, used to ignore a repeat request while that
     * job is still active.
     */
    private var throttledObjectId: String? = null
    private var throttledJd: Double? = null

    /**
     * Publishes the newest instance through the companion. onCleared clears it only if it still
     * points here, so a later instance is not erased.
     */
    init {
        instance = this
    }

    /**
     * Drops only the high-resolution bitmap; the regular image and all other fields stay.
     */
    fun clearPopupDecorations() {
        _popupState.update {
            it.copy(highResObjectImageBitmap = null)
        }
    }

    /**
     * Forgets the persisted path, so attachObservationModel in a recreated ViewModel does not turn
     * the path back on.
     */
    fun clearSavedPath() {
        val keys = arrayOf(KEY_PATH_OBJECT_ID, KEY_PATH_TYPE)
        keys.forEach { savedState.remove<String>(it) }
    }

    /**
     * Clears both the last-success record and the in-flight identity. With the token gone, a load
     * that is still running fails its token check and its result is discarded. The next
     * scheduleDynamicImage is not treated as a duplicate, and its interval check compares against
     * zero.
     */
    fun resetDynamicImageState() {
        lastDynamicImageObjectId = null
        lastDynamicImageJd = null
        lastDynamicImageRequestMillis = 0L
        throttledObjectId = null
        throttledJd = null
        pendingImageRequest = null
    }

    /**
     * Clears the auto popup fields, lets the listener react, then deselects in the model with the
     * manual flag set.
     */
    fun dismissPopup() {
        autoPopupObject = null
        autoPopupPending = false

        onPopupDismissed?.invoke()

        observationStateModel?.selectObject(null, null, appContext, true)
    }

    /**
     * Forgets the offered options and closes the constant-sun dialog. A later
     * selectConstantSunOption then finds nothing and only clears again.
     */
    fun clearConstantSunOptions() {
        constantSunOptions = emptyList()
        _popupState.update { it.copy(constantSunDialog = null) }
    }

    /**
     * Closes the path choice dialog and empties its option list.
     */
    fun clearConstantSunList() {
        _popupState.update { it.copy(isPathDialogVisible = false, pathOptions = emptyList()) }
    }

    fun clearPathEducationTip() {
        if (_popupState.value.pathEducationTip != null) {
            _popupState.update { it.copy(pathEducationTip = null) }
        }
    }

    /**
     * Promotes an unconfirmed auto selection to a manual one by selecting the same object again
     * with the manual flag. It does nothing without a model, a selection or a pending auto popup,
     * and it clears the pending flag before calling the model.
     */
    fun confirmAutoPopupSelection() {
        val model = observationStateModel ?: return

        val selectedObject = model.selectedObject ?: return

        if (!autoPopupPending) return
        autoPopupPending = false

        Timber.tag(TAG).d("Tool pressed: ${selectedObject.name} \u2192 selected (red)")

        observationStateModel?.selectObject(selectedObject, null, appContext, true)
    }

    /**
     * updateObjectInfo calls this before fillInformation, so lines from an earlier object or time
     * do not carry over into the new pass.
     */
    override fun clearInfo() {
        synchronized(lock) {
            infoLines.clear()
        }
    }

    /**
     * Registers this object in the model's marker, lock, path and live-mode observer lists, which
     * onCleared leaves again. Then it restores the SavedStateHandle entries in order: the
     * selection first, then the path. The order matters because a path is restored only for the
     * object that is selected at that point.
     */
    fun attachObservationModel(model: ObservationStateModel) {
        observationStateModel = model
        model.addObjectMarkerObserver(this)
        model.lockObjectObservers.add(this)
        model.objectPathObservers.add(this)
        model.liveModeObservers.add(this)

        observationStateModel?.let { updatedModel ->
            if (updatedModel.selectedObject == null) {
                // Runs only when the model has no selection. A saved id is reselected only if it
                // was marked manually and the model has a date position, so an auto popup
                // selection is never restored.
                val savedId = savedState.get<String>(KEY_SELECTED_OBJECT_ID)
                val wasManual = if (savedId != null) {
                    savedState.get<Boolean>(KEY_SELECTED_OBJECT_MANUAL)
                } else {
                    null
                }

                if (savedId != null) {
                    if (wasManual == true) {
                        updatedModel.datePosition?.let { datePosition ->
                            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                                appContext,
                                savedId,
                                datePosition
                            )
                            // An id the factory cannot rebuild is removed from the saved state, so
                            // the next attach does not try it again.
                            if (celestialObject != null) {
                                updatedModel.selectObject(celestialObject, null, appContext, true)
                            } else {
                                savedState.remove<String>(KEY_SELECTED_OBJECT_ID)
                                savedState.remove<Boolean>(KEY_SELECTED_OBJECT_MANUAL)
                            }
                        }
                    }
                }
            }
        }

        // A saved path belongs to one object id. If a different object is selected, the saved path
        // is discarded; otherwise its type is switched on unless the model already shows that
        // path.
        observationStateModel?.let { updatedModel ->
            updatedModel.selectedObject?.let { selectedObject ->
                val savedPathId = savedState.get<String>(KEY_PATH_OBJECT_ID)
                if (savedPathId != null) {
                    if (savedPathId != selectedObject.name) {
                        clearSavedPath()
                    } else {
                        val savedPathType = savedState.get<String>(KEY_PATH_TYPE)
                        if (savedPathType != null) {
                            // An unknown enum name gives null through runCatching and clears the
                            // saved path instead of throwing.
                            val pathType = runCatching { SkyPathType.valueOf(savedPathType) }.getOrNull()
                            if (pathType == null) {
                                clearSavedPath()
                            } else if (!updatedModel.objectPath || updatedModel.objectPathType != pathType) {
                                updatedModel.objectPath = true
                                updatedModel.objectPathType = pathType
                                updatedModel.notifyObjectPath(true, false)
                            }
                        }
                    }
                }
            }
        }

        Timber.tag(TAG).d("Initialized with model")
    }

    /**
     * Returns a popup bitmap, or null when the object has none. There are three sources: one fixed
     * id goes to loadSunImage; ids the image service accepts as celestial are rendered by
     * generatePlanetBitmap with size 256 from their ephemeris object at datePosition; comet ids
     * backed by a CometObject are loaded by English name.
     */
    suspend fun loadDynamicImage(
        celestialObject: CelestialObject,
        datePosition: DatePosition
    ): Bitmap? {
        return try {
            val objectId = celestialObject.name
            when {
                objectId == "ID10SolarSystem0" -> {
                    dynamicImageService.loadSunImage()
                }
                DynamicImageService.isCelestialObjectId(objectId) -> {
                    val ephemerisObject = celestialObject.createEphemerisObject(appContext)
                    // An ephemeris object that is not a SolarSystemObject ends the lookup with
                    // null.
                    val solarObject = ephemerisObject as? SolarSystemObject ?: return null

                    dynamicImageService.generatePlanetBitmap(
                        solarObject,
                        datePosition,
                        256
                    )
                }
                // Both the id check and the runtime type are needed. A comet id on another
                // CelestialObject type falls through to the else branch and yields null, and a
                // blank English name also yields null.
                CelestialObjectFactory.isCometId(objectId) && celestialObject is CometObject -> {
                    val cometName = celestialObject.getEnglishName()
                    if (cometName.isBlank()) {
                        return null
                    }
                    dynamicImageService.loadCometImage(cometName)
                }
                else -> null
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's job stops. Any other exception is logged
            // and turned into null, which callers treat as no image.
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load dynamic image for ${celestialObject.name}")
            null
        }
    }

    /**
     * Same routing and error handling as loadDynamicImage, except that planet bitmaps are
     * generated with size 512. Sun and comet images come from the same service calls.
     */
    suspend fun loadHighResImage(
        celestialObject: CelestialObject,
        datePosition: DatePosition
    ): Bitmap? {
        return try {
            val objectId = celestialObject.name
            when {
                objectId == "ID10SolarSystem0" -> {
                    dynamicImageService.loadSunImage()
                }
                DynamicImageService.isCelestialObjectId(objectId) -> {
                    val ephemerisObject = celestialObject.createEphemerisObject(appContext)
                    val solarObject = ephemerisObject as? SolarSystemObject ?: return null

                    dynamicImageService.generatePlanetBitmap(
                        solarObject,
                        datePosition,
                        512
                    )
                }
                CelestialObjectFactory.isCometId(objectId) && celestialObject is CometObject -> {
                    val cometName = celestialObject.getEnglishName()
                    if (cometName.isBlank()) {
                        return null
                    }
                    dynamicImageService.loadCometImage(cometName)
                }
                else -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load high-res image for ${celestialObject.name}")
            null
        }
    }

    /**
     * Applies a constant-sun choice by moving the model's time to the option's target JD and
     * switching on the path type stored with it. The dialog closes in both outcomes, so an id that
     * is not among the offered options only closes it.
     */
    internal fun selectConstantSunOption(selectionId: ConstantSunSelectionId) {
        val option = constantSunOptions.firstOrNull { it.id == selectionId }
        if (option == null) {
            clearConstantSunOptions()
            return
        }

        clearConstantSunOptions()

        val model = observationStateModel ?: return
        // Copies the model position so that only the JD changes and the model's own object is not
        // edited before applyJDPosition.
        val targetPosition = model.jdPosition.copy()
        targetPosition.jd = option.targetJd
        model.applyJDPosition(appContext, targetPosition, false)

        // Push the new time into the shared position manager. The target is a copy of the model's
        // position with only the JD changed, so the manager keeps its place; setJD publishes a copy,
        // skips the change while the manager is locked, and switches live mode off.
        jdPositionManager.setJD(targetPosition.jd)

        // The tip uses the base ConstantSunAltitude type, because the offset variants have no tip
        // entry. It is shown only if the model reports the path on afterwards.
        model.setObjectPath(true, option.skyPathType, false)

        if (model.objectPath) {
            showPathTipIfNeeded(SkyPathType.ConstantSunAltitude, isEarthSatellite = false)
        }
    }

    /**
     * Entry point for the path tool. It first confirms a pending auto popup. Then it either turns
     * off the current path or offers the path types that suit the selected object: a single option
     * is applied directly, and several open the dialog.
     */
    fun presentPathOptions() {
        confirmAutoPopupSelection()

        val model = observationStateModel ?: return
        // When a path is already shown, the tool passes the current type to toggleObjectPath and
        // offers nothing.
        if (model.objectPath) {
            model.toggleObjectPath(model.objectPathType, false)
            return
        }

        val object_ = model.selectedObject ?: return
        val isEarthSatellite = CelestialObjectFactory.isArtificialSatelliteId(object_.name)
        val isSolarSystemObject = CelestialObjectFactory.isSolarSystemBodyId(object_.name)
        val resources = appContext.resources

        // Satellites get only RADec. Other objects get RADec when they are solar system bodies,
        // then AzAlt and DayPath, and ConstantSunAltitude when their kind is not 0. For example,
        // an object outside the solar system with kind 0 gets AzAlt and DayPath, two entries, so
        // the dialog opens.
        val options = buildList {
            if (isEarthSatellite) {
                add(
                    createPathOptionUiModel(
                        type = SkyPathType.RADec,
                        title = resources.getString(R.string.ObjectPathRADecItem),
                        subtitle = resources.getString(R.string.ObjectPathRADecItemDescription)
                    )
                )
            } else {
                if (isSolarSystemObject) {
                    add(
                        createPathOptionUiModel(
                            type = SkyPathType.RADec,
                            title = resources.getString(R.string.ObjectPathRADecItem),
                            subtitle = resources.getString(R.string.ObjectPathRADecItemDescription)
                        )
                    )
                }

                add(
                    createPathOptionUiModel(
                        type = SkyPathType.AzAlt,
                        title = resources.getString(R.string.ObjectPathAzAltItem),
                        subtitle = resources.getString(R.string.ObjectPathAzAltItemDescription)
                    )
                )

                if (!isEarthSatellite) {
                    add(
                        createPathOptionUiModel(
                            type = SkyPathType.DayPath,
                            title = resources.getString(R.string.ObjectPathDayItem),
                            subtitle = resources.getString(R.string.ObjectPathDayItemDescription)
                        )
                    )
                }

                if (object_.kind != 0 && !isEarthSatellite) {
                    add(
                        createPathOptionUiModel(
                            type = SkyPathType.ConstantSunAltitude,
                            title = resources.getString(R.string.ObjectPathSunConstantAltitudeItem),
                            subtitle = resources.getString(R.string.ObjectPathSunConstantAltitudeItemDescription)
                        )
                    )
                }
            }
        }

        val isEarthSatellite2 = CelestialObjectFactory.isArtificialSatelliteId(object_.name)

        if (options.isEmpty()) {
            model.toggleObjectPath(SkyPathType.RADec, true)
            showPathTipIfNeeded(SkyPathType.RADec, isEarthSatellite = false)
            return
        }
        // A satellite's single RADec option arrives here. It is applied at once, and the tip uses
        // the satellite text.
        if (options.size == 1) {
            val singleType = parsePathType(options.first()) ?: SkyPathType.RADec
            model.toggleObjectPath(singleType, true)
            if (model.objectPath) {
                showPathTipIfNeeded(singleType, isEarthSatellite = isEarthSatellite2)
            }
            return
        }

        // With several options, the view shows the dialog and answers through selectPathOption.
        _popupState.update {
            it.copy(isPathDialogVisible = true, pathOptions = options)
        }
    }

    /**
     * Handles a pick from the path dialog. Unknown keys and a missing model are ignored, and the
     * dialog closes before anything else happens. ConstantSunAltitude opens a second dialog with
     * times relative to sunrise and sunset; every other type is toggled on the model directly.
     */
    internal fun selectPathOption(option: ObjectPathOptionUiModel) {
        val selectedPathType = parsePathType(option) ?: return
        val model = observationStateModel ?: return

        clearConstantSunList()

        if (selectedPathType == SkyPathType.ConstantSunAltitude) {
            constantSunOptions = emptyList()
            val selectedObject = model.selectedObject ?: return

            // Places the Sun at a copy of the model's current time and computes its horizontal
            // coordinates there. The y component of the result decides below whether the
            // current-time option is offered.
            val position = model.jdPosition.copy()
            val sunObject = SunObject()
            sunObject.setPosition(position)

            val sunCoordinates = sunObject.getEquatorialCoordinates()
            val horizontalCoordinates = Coordinates3D()
            Ephemeris.setHorizontalFromJD(
                position,
                sunCoordinates,
                horizontalCoordinates,
                ObjectCoordinatesManager.altitudeCalculator
            )

            val searchPosition = position.copy()
            val context = appContext

            // Looks for a day with a sunrise, stepping forward one day at a time for at most 366
            // steps, so a date with no rise event moves the search ahead. searchPosition ends on
            // the day used for all the offsets below, and the set event is taken from that same
            // day.
            var riseEvent = sunObject.getRiseEvent(context, searchPosition)
            var upcomingSetEvent = sunObject.getSetEvent(context, searchPosition)

            var searchDays = 0
            while (riseEvent.isNone() && searchDays < 366) {
                searchPosition.addDays(1.0)
                riseEvent = sunObject.getRiseEvent(context, searchPosition)
                upcomingSetEvent = sunObject.getSetEvent(context, searchPosition)
                searchDays++
            }

            val options = mutableListOf<ConstantSunOptionData>()

            // The current-time option is offered only while the Sun's y component is negative. At
            // hourOfDay 12 or later, the label refers to the set event with the after-sunset text;
            // before 12, it refers to the rise event with the before-sunrise text.
            val isSunBelowHorizon = horizontalCoordinates.y < 0
            if (isSunBelowHorizon) {
                val isAfterSunset = searchPosition.hourOfDay >= 12.0
                val relativeEvent = if (isAfterSunset) upcomingSetEvent else riseEvent
                val relativeLabel = if (isAfterSunset) {
                    context.getString(R.string.AfterSunset)
                } else {
                    context.getString(R.string.BeforeSunrise)
                }
                // The absolute JD distance between the search position and the chosen event is
                // formatted as hours and minutes. The formatted HTML is reduced to plain text
                // before it goes into the label.
                val eventJd = searchPosition.plusHours(relativeEvent.time).jd
                val compareJd = searchPosition.jd
                val delta = abs((eventJd - compareJd).toFloat())
                val formattedDelta = NiceLayout.formatHoursMinutes(delta.toDouble())
                val plainTextDuration = Html.fromHtml(formattedDelta, Html.FROM_HTML_MODE_LEGACY).toString()
                val label = context.getString(R.string.PathCurrent, plainTextDuration, relativeLabel)

                // Targets the present moment moved forward by 1.5e-05 day, about 1.3 seconds.
                val currentPosition = position.copy().apply { addDays(1.5e-05) }
                options.add(
                    ConstantSunOptionData(
                        id = ConstantSunSelectionId.CURRENT,
                        label = label,
                        group = ConstantSunOptionGroup.CURRENT,
                        skyPathType = SkyPathType.ConstantSunAltitude,
                        targetJd = currentPosition.jd
                    )
                )
            }

            // Offsets in days after the set event: 1/48 day is 30 minutes, 1/24 is one hour and
            // 1/12 is two hours. With a set event 8.5 hours after the search position, the
            // 60-minute option targets 9.5 hours after it.
            val afterSunsetOffsets = listOf(
                Triple(ConstantSunSelectionId.AFTER_SUNSET_30, 1.0 / 48.0, SkyPathType.ConstantSunAltitude30AfterSunset),
                Triple(ConstantSunSelectionId.AFTER_SUNSET_60, 1.0 / 24.0, SkyPathType.ConstantSunAltitude60AfterSunset),
                Triple(ConstantSunSelectionId.AFTER_SUNSET_120, 1.0 / 12.0, SkyPathType.ConstantSunAltitude120AfterSunset)
            )

            afterSunsetOffsets.forEach { (id, offsetDays, skyPathType) ->
                val label = when (id) {
                    ConstantSunSelectionId.AFTER_SUNSET_30 -> context.getString(R.string.AfterSunset30Minutes)
                    ConstantSunSelectionId.AFTER_SUNSET_60 -> context.getString(R.string.AfterSunset1Hour)
                    ConstantSunSelectionId.AFTER_SUNSET_120 -> context.getString(R.string.AfterSunset2Hours)
                    else -> null
                }
                if (label != null) {
                    val optionPosition = searchPosition.plusHours(upcomingSetEvent.time)
                    optionPosition.addDays(offsetDays)
                    options.add(
                        ConstantSunOptionData(
                            id = id,
                            label = label,
                            group = ConstantSunOptionGroup.AFTER_SUNSET,
                            skyPathType = skyPathType,
                            targetJd = optionPosition.jd
                        )
                    )
                }
            }

            // The same offsets, negated and applied to the rise event. They run from two hours
            // down to 30 minutes before sunrise, which is also their time order.
            val beforeSunriseOffsets = listOf(
                Triple(ConstantSunSelectionId.BEFORE_SUNRISE_120, -1.0 / 12.0, SkyPathType.ConstantSunAltitude120BeforeSunrise),
                Triple(ConstantSunSelectionId.BEFORE_SUNRISE_60, -1.0 / 24.0, SkyPathType.ConstantSunAltitude60BeforeSunrise),
                Triple(ConstantSunSelectionId.BEFORE_SUNRISE_30, -1.0 / 48.0, SkyPathType.ConstantSunAltitude30BeforeSunrise)
            )

            beforeSunriseOffsets.forEach { (id, offsetDays, skyPathType) ->
                val label = when (id) {
                    ConstantSunSelectionId.BEFORE_SUNRISE_30 -> context.getString(R.string.BeforeSunrise30Minutes)
                    ConstantSunSelectionId.BEFORE_SUNRISE_60 -> context.getString(R.string.BeforeSunrise1Hour)
                    ConstantSunSelectionId.BEFORE_SUNRISE_120 -> context.getString(R.string.BeforeSunrise2Hours)
                    else -> null
                }
                if (label != null) {
                    val optionPosition = searchPosition.plusHours(riseEvent.time)
                    optionPosition.addDays(offsetDays)
                    options.add(
                        ConstantSunOptionData(
                            id = id,
                            label = label,
                            group = ConstantSunOptionGroup.BEFORE_SUNRISE,
                            skyPathType = skyPathType,
                            targetJd = optionPosition.jd
                        )
                    )
                }
            }

            if (options.isEmpty()) {
                model.toggleObjectPath(SkyPathType.ConstantSunAltitude, true)
                if (model.objectPath) {
                    showPathTipIfNeeded(SkyPathType.ConstantSunAltitude, isEarthSatellite = false)
                }
            } else {
                // The full data is kept for selectConstantSunOption, while the dialog state
                // carries only id, label and group. The title names the selected object through
                // resolveDisplayName.
                constantSunOptions = options
                val title = context.getString(
                    R.string.ObjectPathSunConstantAltitudeTitle,
                    resolveDisplayName(context, selectedObject)
                )
                _popupState.update {
                    val uiOptions = options.map { option ->
                        ConstantSunOptionUiModel(option.id, option.label, option.group)
                    }
                    it.copy(constantSunDialog = ConstantSunDialogState(title, uiOptions))
                }
            }
        } else {
            // Other path types toggle directly, and the tip is shown only if the path ended up on.
            model.toggleObjectPath(selectedPathType, true)
            if (model.objectPath) {
                showPathTipIfNeeded(selectedPathType, isEarthSatellite = false)
            }
        }
    }

    /**
     * Loads the larger bitmap on demand for the object selected in the model and stores it as
     * highResObjectImageBitmap. A missing selection or date position only logs a warning.
     */
    fun requestHighResImage() {
        val model = observationStateModel
        val selectedObject = model?.selectedObject ?: run {
            Timber.tag(TAG).w("requestHighResImage: no selected object")
            return
        }
        // The date position is copied, so the background load works on its own snapshot.
        val datePosition = model.datePosition?.copy() ?: run {
            Timber.tag(TAG).w("requestHighResImage: no date position")
            return
        }

        Timber.tag(TAG).d("Requesting high-res image for ${selectedObject.name}")

        viewModelScope.launch {
            val highResBitmap = loadHighResImage(selectedObject, datePosition)
            if (highResBitmap != null) {
                // The bitmap is dropped if the popup moved to another object during the load. A
                // null result leaves the state unchanged.
                _popupState.update { state ->
                    if (state.objectId == selectedObject.name) {
                        state.copy(highResObjectImageBitmap = highResBitmap)
                    } else {
                        state
                    }
                }
            }
        }
    }

    /**
     * Replaces the entry at counter, padding the list first as setSpannedInfo does.
     */
    override fun setTextInfo(counter: Int, info: String) {
        synchronized(lock) {
            while (infoLines.size <= counter) {
                infoLines.add("")
            }
            infoLines[counter] = info
        }
    }

    /**
     * Uses the same HTML cleanup as setSpannedInfo but stores through setTextInfo, so the text
     * replaces the entry at counter instead of being added to it.
     */
    override fun appendSpannedInfo(counter: Int, info: Spanned) {
        setTextInfo(
            counter,
            Html.toHtml(info, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                .replace("<p dir=\"ltr\">", "").replace("</p>", "").replace("\n", "").trim()
        )
    }

    /**
     * Resource id of the object's level image at the given time. Any Throwable, errors included,
     * is logged and mapped to 0, the value the image state treats as having no resource.
     */
    fun resolveFallbackImageResId(celestialObject: CelestialObject, jdPosition: JDPosition): Int {
        return try {
            celestialObject.getLevelAt(appContext, jdPosition)
        } catch (e: Throwable) {
            Timber.tag(TAG).w(e, "Failed to resolve popup fallback image for %s", celestialObject.name)
            0
        }
    }

    /**
     * Applies the same three tests as the image loaders, except that a comet id qualifies without
     * a check of the object type. An exception during the tests counts as not eligible.
     */
    fun isDynamicImageEligible(objectId: String): Boolean {
        return try {
            objectId == "ID10SolarSystem0" ||
                DynamicImageService.isCelestialObjectId(objectId) ||
                CelestialObjectFactory.isCometId(objectId)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to evaluate dynamic image eligibility for $objectId")
            false
        }
    }

    /**
     * Starts a background popup image load unless it would repeat work. Ineligible objects clear
     * the in-flight identity and any loading flag for this object. A request that matches the
     * running job is dropped. Non-forced requests are also limited to one per 1500 ms and skipped
     * when they match the last success. Otherwise the running job is cancelled and a new one
     * starts with a fresh token.
     */
    fun scheduleDynamicImage(
        datePosition: DatePosition,
        celestialObject: CelestialObject,
        forceLoad: Boolean
    ) {
        val objectId = celestialObject.name
        val hasQualifyingObject = isDynamicImageEligible(objectId)

        if (!hasQualifyingObject) {
            throttledObjectId = null
            throttledJd = null
            pendingImageRequest = null
            _popupState.update { state ->
                if (state.objectId == objectId && state.isObjectImageLoading) {
                    state.copy(isObjectImageLoading = false)
                } else {
                    state
                }
            }
            return
        }

        val now = SystemClock.elapsedRealtime()
        val currentJd = datePosition.jd
        val job = dynamicImageJob

        // The same object with a JD within 0.0001 day (8.64 seconds) of the active job counts as
        // the same request, even when the load is forced.
        val requestAlreadyInFlight =
            job?.isActive == true &&
                throttledObjectId == objectId &&
                throttledJd != null &&
                abs(currentJd - throttledJd!!) < 0.0001

        if (requestAlreadyInFlight) {
            return
        }

        // Throttles the 250 ms refresh loop, which calls this with forceLoad false. The interval
        // counts from the last load that returned a bitmap, because lastDynamicImageRequestMillis
        // is set only then; failed loads do not start the clock.
        if (!forceLoad) {
            if (now - lastDynamicImageRequestMillis < DYNAMIC_IMAGE_POPUP_INTERVAL_MS) {
                return
            }
            val duplicateRequest =
                lastDynamicImageObjectId == objectId &&
                    lastDynamicImageJd != null &&
                    abs(currentJd - lastDynamicImageJd!!) < 0.0001
            if (duplicateRequest) {
                return
            }
        }

        val datePositionCopy = datePosition.copy()
        val jd = datePositionCopy.jd
        // A fresh identity for each request. After loading, the job compares it with
        // pendingImageRequest, so a result from a superseded or reset request is discarded.
        val requestToken = Any()

        dynamicImageJob?.cancel()
        throttledObjectId = objectId
        throttledJd = jd
        pendingImageRequest = requestToken

        // Shows a spinner only when this object has neither a bitmap nor a resource image yet, so
        // an existing picture stays visible while it refreshes.
        _popupState.update { state ->
            if (
                state.objectId == objectId &&
                state.objectImageBitmap == null &&
                state.objectImageResId == 0 &&
                !state.isObjectImageLoading
            ) {
                state.copy(isObjectImageLoading = true)
            } else {
                state
            }
        }

        // Cancellation, whether from the next request or from deselection, ends the job silently
        // without touching the state.
        dynamicImageJob = viewModelScope.launch {
            try {
                val dynamicImage = loadDynamicImage(celestialObject, datePositionCopy)

                // Both the token and the object shown must still match, since the popup may have
                // switched objects during the load.
                val stillActive = requestToken === pendingImageRequest &&
                    _popupState.value.objectId == objectId
                if (!stillActive) {
                    return@launch
                }

                // On success, the tracking values are recorded and objectImageResId is set to 0,
                // so the bitmap takes the resource image's place.
                if (dynamicImage != null) {
                    lastDynamicImageObjectId = objectId
                    lastDynamicImageJd = jd
                    lastDynamicImageRequestMillis = now

                    _popupState.update { state ->
                        state.copy(
                            objectImageBitmap = dynamicImage,
                            objectImageResId = 0,
                            isObjectImageLoading = false
                        )
                    }
                } else {
                    // A null result only turns the loading flag off, and only if the flag still
                    // belongs to this object.
                    _popupState.update { state ->
                        if (state.objectId == objectId && state.isObjectImageLoading) {
                            state.copy(isObjectImageLoading = false)
                        } else {
                            state
                        }
                    }
                }
            } catch (_: CancellationException) {
            }
        }
    }

    companion object {
        private const val TAG = "CelestialObjectPopupVM"
        /**
         * Minimum gap between non-forced popup image loads, in elapsed-realtime milliseconds.
         */
        private const val DYNAMIC_IMAGE_POPUP_INTERVAL_MS = 1_500L

        /**
         * SavedStateHandle keys. onObjectMarked writes the manual selection, onObjectPathChanged
         * writes the path, and attachObservationModel reads both back.
         */
        private const val KEY_SELECTED_OBJECT_ID = "skyview.selected_object_id"
        private const val KEY_SELECTED_OBJECT_MANUAL = "skyview.selected_object_manual"
        private const val KEY_PATH_OBJECT_ID = "skyview.path_object_id"
        private const val KEY_PATH_TYPE = "skyview.path_type"

        /**
         * Most recently created instance. It is volatile, so a write from one thread is seen by
         * readers on other threads.
         */
        @Volatile
        var instance: CelestialObjectPopupViewModel? = null

        /**
         * Returns null instead of throwing for a key that is not a SkyPathType name.
         */
        internal fun parsePathType(option: ObjectPathOptionUiModel): SkyPathType? {
            return runCatching { SkyPathType.valueOf(option.typeKey) }.getOrNull()
        }
    }

    /**
     * Leaves every observer list that attachObservationModel joined and stops both jobs, so the
     * model's lists no longer reference a cleared ViewModel.
     */
    public override fun onCleared() {
        if (instance == this) {
            instance = null
        }
        observationStateModel?.let { model ->
            model.removeObjectMarkerObserver(this)
            model.lockObjectObservers.remove(this)
            model.objectPathObservers.remove(this)
            model.liveModeObservers.remove(this)
        }
        realtimeUpdateJob?.cancel()
        dynamicImageJob?.cancel()
        resetDynamicImageState()
    }

    /**
     * Main reaction to selection changes reported by the model. It first persists or forgets the
     * selection. Then it either tears the popup down (null) or rebuilds the whole state for the
     * marked object. Finally it starts the info loop and, when the policy asks, an image load.
     */
    override fun onObjectMarked(
        marked: CelestialObject?,
        context: Context,
        manual: Boolean
    ) {
        Timber.tag(TAG).d("Object marked: ${marked?.name}, isManualSelection=$manual")

        // Only manual marks are saved. Any other mark, auto or null, also clears the saved path,
        // so an auto popup never leaves a selection that could be restored.
        if (marked != null && manual) {
            savedState[KEY_SELECTED_OBJECT_ID] = marked.name
            savedState[KEY_SELECTED_OBJECT_MANUAL] = true
        } else {
            savedState.remove<String>(KEY_SELECTED_OBJECT_ID)
            savedState.remove<Boolean>(KEY_SELECTED_OBJECT_MANUAL)
            clearSavedPath()
        }

        // Deselection stops both jobs, resets image tracking, replaces the state with a hidden
        // default and lets the center detector run again.
        if (marked == null) {
            autoPopupObject = null
            autoPopupPending = false
            onPopupDismissed?.invoke()
            realtimeUpdateJob?.cancel()
            dynamicImageJob?.cancel()
            resetDynamicImageState()
            _popupState.update {
                CelestialObjectPopupState(isVisible = false)
            }
            centerObjectDetector?.setSuspended(false)
            Timber.tag("CelestialObjectPopupVM").d("Notified auto-popup manager: resume (object unselected)")
            return
        }

        // A manual mark suspends the center detector. An auto mark keeps the detector running and
        // becomes the autoPopupObject.
        autoPopupPending = !manual
        if (!manual) {
            autoPopupObject = marked
            centerObjectDetector?.setSuspended(false)
            Timber.tag("CelestialObjectPopupVM").d("Notified auto-popup manager: continue (auto-popup, object=${marked.name})")
        } else {
            autoPopupObject = null
            centerObjectDetector?.setSuspended(true)
            Timber.tag("CelestialObjectPopupVM").d("Notified auto-popup manager: pause (manual selection)")
        }

        val jdPosition = observationStateModel?.jdPosition ?: com.sollazo.mobileobservatorypro.JDPosition()
        val datePosition = observationStateModel?.datePosition?.copy()
        val fallbackImageResId = resolveFallbackImageResId(marked, jdPosition)
        // CelestialObjectPopupImageStatePolicy uses the previous state, the fallback resource and
        // eligibility to decide which image to show first and whether to reset tracking or request
        // a load. This method only follows those flags.
        val newImageState = CelestialObjectPopupImageStatePolicy.computeInitialImageState(
            _popupState.value,
            marked.name,
            fallbackImageResId,
            datePosition != null,
            isDynamicImageEligible(marked.name)
        )

        if (newImageState.shouldResetDynamicImageTracking) {
            dynamicImageJob?.cancel()
            dynamicImageJob = null
            resetDynamicImageState()
        }

        val objectTypeDisplayName = marked.getShortDescription(context)
        val basisObjectTypeDisplayName = marked.getBasis()?.getTypeName(context) ?: ""

        // Keeps the collapsed flag when the same object is marked again; a different object starts
        // collapsed.
        val currentRadioSelectedObjectId = if (_popupState.value.objectId == marked.name) {
            _popupState.value.isCollapsed
        } else {
            true
        }

        // Loops on compareAndSet: if another writer changed the state after it was read, the
        // attempt fails and the new state is built and tried again.
        while (true) {
            val currentState = _popupState.value

            val pathType = if (observationStateModel?.objectPath == true) {
                observationStateModel?.objectPathType?.name
            } else {
                null
            }

            val newState = CelestialObjectPopupState(
                objectId = marked.name,
                objectName = resolveDisplayName(context, marked),
                objectType = marked.type.name,
                objectTypeDisplayName = basisObjectTypeDisplayName,
                objectImageBitmap = newImageState.objectImageBitmap,
                objectImageResId = newImageState.objectImageResId,
                isObjectImageLoading = newImageState.isObjectImageLoading,
                infoLines = emptyList(),
                shortDescription = objectTypeDisplayName,
                isLocked = observationStateModel?.objectLocked == true,
                isSelected = manual,
                showPath = observationStateModel?.objectPath == true,
                skyPathType = pathType,
                isCollapsed = currentRadioSelectedObjectId,
                isVisible = true,
                isLiveMode = observationStateModel?.liveMode == true
            )

            if (_popupState.compareAndSet(currentState, newState)) {
                break
            }
        }

        // The loop fills the info lines, which the new state starts empty, and schedules
        // non-forced image loads on every pass. The explicit call below passes the policy's force
        // flag.
        startRealtimeUpdates()
        if (datePosition != null && newImageState.shouldRequestDynamicImage) {
            scheduleDynamicImage(
                datePosition = datePosition,
                celestialObject = marked,
                forceLoad = newImageState.forceDynamicImageRequest
            )
        }
    }

    /**
     * Stores the detector and puts it into the suspension that matches the current selection:
     * suspended only when an object is selected and the marker is visible.
     */
    fun setCenterObjectDetector(detector: CenterObjectDetector?) {
        centerObjectDetector = detector

        val model = observationStateModel
        val objectSelected = model?.selectedObject != null
        val manualSelection = model?.markerVisible == true
        val shouldSuspend = objectSelected && manualSelection

        detector?.setSuspended(shouldSuspend)
        Timber.tag(TAG).d("Auto-popup manager set: ${detector != null}")
    }

    /**
     * Shows the card for an object as an unconfirmed auto selection. It refuses when the model has
     * a selection with a visible marker.
     */
    fun showAutoPopup(celestialObject: CelestialObject) {
        val currentModel = observationStateModel
        val selectedName = currentModel?.selectedObject?.name
        val isLocked = observationStateModel?.markerVisible == true

        if (selectedName != null && isLocked) {
            Timber.tag(TAG).d("Blocking auto-popup: user has manually selected object")
            return
        }

        Timber.tag(TAG).d("Showing auto-popup: ${celestialObject.name}")

        // Set before selectObject, so any code run by that call already sees the object as a
        // pending auto popup.
        synchronized(lock) {
            autoPopupObject = celestialObject
            autoPopupPending = true
        }

        observationStateModel?.selectObject(celestialObject, null, appContext, false)

        val jdPosition = observationStateModel?.jdPosition ?: com.sollazo.mobileobservatorypro.JDPosition()
        val datePosition = observationStateModel?.datePosition?.copy()
        val fallbackImageResId = resolveFallbackImageResId(celestialObject, jdPosition)
        val newImageState = CelestialObjectPopupImageStatePolicy.computeInitialImageState(
            _popupState.value,
            celestialObject.name,
            fallbackImageResId,
            datePosition != null,
            isDynamicImageEligible(celestialObject.name)
        )

        if (newImageState.shouldResetDynamicImageTracking) {
            dynamicImageJob?.cancel()
            dynamicImageJob = null
            resetDynamicImageState()
        }

        val objectTypeDisplayName = celestialObject.getShortDescription(appContext)
        val basisObjectTypeDisplayName = celestialObject.getBasis()?.getTypeName(appContext) ?: ""

        val currentRadioSelectedObjectId = if (_popupState.value.objectId == celestialObject.name) {
            _popupState.value.isCollapsed
        } else {
            true
        }

        // Builds the state from scratch as onObjectMarked does, but with the lock, selection and
        // path flags false and no skyPathType. A plain update is used here instead of the
        // compareAndSet loop.
        _popupState.update {
            CelestialObjectPopupState(
                objectId = celestialObject.name,
                objectName = resolveDisplayName(appContext, celestialObject),
                objectType = celestialObject.type.name,
                objectTypeDisplayName = basisObjectTypeDisplayName,
                objectImageBitmap = newImageState.objectImageBitmap,
                objectImageResId = newImageState.objectImageResId,
                isObjectImageLoading = newImageState.isObjectImageLoading,
                infoLines = emptyList(),
                shortDescription = objectTypeDisplayName,
                isLocked = false,
                isSelected = false,
                showPath = false,
                isCollapsed = currentRadioSelectedObjectId,
                isVisible = true,
                isLiveMode = observationStateModel?.liveMode == true
            )
        }

        startRealtimeUpdates()
        if (datePosition != null && newImageState.shouldRequestDynamicImage) {
            scheduleDynamicImage(
                datePosition = datePosition,
                celestialObject = celestialObject,
                forceLoad = newImageState.forceDynamicImageRequest
            )
        }
    }

    /**
     * Only copies the flag into the state; isProgrammatic is not used.
     */
    override fun onLiveModeChanged(liveMode: Boolean, isProgrammatic: Boolean) {
        _popupState.update { it.copy(isLiveMode = liveMode) }
    }

    /**
     * Copies the model's lock into the state of the card's lock button.
     */
    override fun onObjectLocked(locked: Boolean) {
        _popupState.update { it.copy(isLocked = locked) }
    }

    /**
     * Forwards the argument to setSuspended on the stored detector, if there is one.
     */
    fun setDetectorActive(active: Boolean) {
        centerObjectDetector?.setSuspended(active)
    }

    /**
     * Persists the path for the object whenever a path is on, so that attachObservationModel can
     * restore it after recreation. It clears the saved path when the path is off or has no object.
     * In the state, only showPath and skyPathType change.
     */
    override fun onObjectPathChanged(
        celestialObject: CelestialObject?,
        datePosition: DatePosition?,
        jdPosition: JDPosition,
        isObjectPath: Boolean,
        type: SkyPathType,
        isProgradePath: Boolean,
        isManualSelection: Boolean
    ) {
        if (isObjectPath && celestialObject != null) {
            savedState[KEY_PATH_OBJECT_ID] = celestialObject.name
            savedState[KEY_PATH_TYPE] = type.name
        } else {
            clearSavedPath()
        }

        _popupState.update { state ->
            state.copy(
                showPath = isObjectPath,
                skyPathType = if (isObjectPath) type.name else null
            )
        }
    }

    /**
     * Runs updateObjectInfo at once and then every 250 ms until cancelled. Each call cancels the
     * previous loop first. The loop lives in viewModelScope, so it also ends when the ViewModel is
     * cleared.
     */
    fun startRealtimeUpdates() {
        realtimeUpdateJob?.cancel()
        realtimeUpdateJob = viewModelScope.launch {
            updateObjectInfo()
            while (isActive) {
                delay(250)
                updateObjectInfo()
            }
        }
    }

    /** The card's lock button: the view keeps the selected object locked, or lets it go. */
    fun toggleLock() {
        val model = observationStateModel ?: return
        model.setObjectLocked(!model.objectLocked)
    }

    /**
     * Inverts the collapsed flag of the current state.
     */
    fun toggleDetailsExpanded() {
        val isCollapsed = !_popupState.value.isCollapsed
        _popupState.update { state ->
            state.copy(isCollapsed = isCollapsed)
        }
    }

    /**
     * Confirms a pending auto popup and asks the model to center the map. When a zoom level
     * applies, it also publishes an active ZoomToObjectEvent.
     */
    fun zoomToObject() {
        confirmAutoPopupSelection()
        observationStateModel?.notifyCenterMap()

        // Falls back to the auto popup object when the model has no selection.
        val selectedObject = observationStateModel?.selectedObject ?: autoPopupObject

        val targetFov: Float? = if (selectedObject == null) {
            null
        } else {
            val objectType = selectedObject.name?.let { objectId ->
                CelestialObjectFactory.getObjectType(objectId)
            }
            // Converts angularDiameter from radians to arcseconds by way of degrees.
            val diameterArcsec = Math.toDegrees(selectedObject.angularDiameter) * 3600.0

            Timber.tag(TAG).d("calculateTargetFov: object=%s, type=%s, diameterArcsec=%.1f", selectedObject.getSubtitle(appContext), objectType, diameterArcsec)

            when {
                selectedObject is SolarSystemObject -> {
                    if (diameterArcsec > 0.0) {
                        // The field of view is three times the object's apparent size, in degrees:
                        // 1800 arcsec gives 1800 / 3600 times 3 = 1.5 degrees. The result is
                        // clamped to 0.01 through 20 degrees, so 6 arcsec (0.005 degrees) becomes
                        // 0.01.
                        val fov = (diameterArcsec / 3600.0 * 3.0).toFloat()
                        Timber.tag(TAG).d("Solar system object target FOV: %.4f\u00b0 (%.1f arcsec \u00d7 3)", fov, diameterArcsec)
                        fov.coerceIn(0.01f, 20.0f)
                    } else {
                        Timber.tag(TAG).d("Solar system object with no size, using default: %.1f\u00b0", 1.0f)
                        1.0f
                    }
                }
                // Constellations produce no target, so only the centering request goes out and no
                // zoom event is published.
                objectType == CelestialObjectFactory.Type.Constellation -> {
                    Timber.tag(TAG).d("Constellation selected, no zoom target (just centering)")
                    null
                }
                objectType == CelestialObjectFactory.Type.DeepSky -> {
                    if (diameterArcsec > 0.0) {
                        val fov = (diameterArcsec / 3600.0 * 3.0).toFloat()
                        Timber.tag(TAG).d("Deep sky object target FOV: %.4f\u00b0 (%.1f arcsec \u00d7 3)", fov, diameterArcsec)
                        fov.coerceIn(0.01f, 20.0f)
                    } else {
                        Timber.tag(TAG).d("Deep sky object with no size, using default: %.1f\u00b0", 2.0f)
                        2.0f
                    }
                }
                objectType == CelestialObjectFactory.Type.Star -> {
                    Timber.tag(TAG).d("Star selected, using fixed FOV: %.1f\u00b0", 3.0f)
                    3.0f
                }
                objectType == CelestialObjectFactory.Type.ArtificialSatellite -> {
                    Timber.tag(TAG).d("Satellite selected, using default: %.1f\u00b0", 10.0f)
                    10.0f
                }
                else -> {
                    Timber.tag(TAG).d("Unknown object type, using star FOV: %.1f\u00b0", 3.0f)
                    3.0f
                }
            }
        }

        if (targetFov != null) {
            Timber.tag(TAG).d("Starting zoom to object, target FOV: $targetFov\u00b0")
            _zoomEvent.value = ZoomToObjectEvent(targetFov, true)
        }
    }

    /**
     * Reissues the last event with the same field of view and active false. With no earlier event,
     * the value stays null.
     */
    fun stopZoomToObject() {
        Timber.tag(TAG).d("Stopping zoom to object")
        _zoomEvent.value = _zoomEvent.value?.let { ZoomToObjectEvent(it.targetFov, false) }
    }

    /**
     * Puts a tip for the given path type into the state. The preference default is true, so the
     * tip keeps showing until something stores false under its key. The tip state carries that
     * key, and this class only reads it.
     */
    fun showPathTipIfNeeded(type: SkyPathType, isEarthSatellite: Boolean) {
        // The RADec path for a satellite uses its own text. A type with no entry ends here without
        // a tip.
        val resources = if (isEarthSatellite && type == SkyPathType.RADec) {
            satelliteTipResources
        } else {
            pathTipResourcesByType[type]
        } ?: return

        val preferences = preferences.value
        val isDialogNeeded = preferences.getBoolean(resources.preferenceKey, true)
        if (isDialogNeeded) {
            val title = appContext.getString(resources.titleResId)
            val message = appContext.getString(resources.messageResId)
            // The help text is parsed as HTML and flattened to plain text for the tip state.
            val plainTextMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY).toString()
            val tipState = PathEducationTipState(title, plainTextMessage, resources.preferenceKey)

            _popupState.update {
                it.copy(pathEducationTip = tipState)
            }
        }
    }

    /**
     * One refresh pass, in which the auto popup object wins over the model's selection.
     * fillInformation runs on the IO dispatcher and writes into infoLines through this object's
     * QuickInformationTextInterface methods; the lines are then copied under lock. The state
     * changes only when the popup shows an object and the lines differ.
     */
    suspend fun updateObjectInfo() {
        val object_ = autoPopupObject ?: observationStateModel?.selectedObject ?: return
        val model = observationStateModel ?: return
        val jdPosition = model.jdPosition ?: return

        val quickInfoLines = try {
            // Clearing, filling and copying happen in one IO block, so the copy holds the lines
            // written during this pass.
            withContext(Dispatchers.IO) {
                clearInfo()
                object_.fillInformation(appContext, this@CelestialObjectPopupViewModel, jdPosition)
                synchronized(lock) {
                    infoLines.toList()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to get quick info text")
            null
        }

        // A failed read (null) or a popup without an object leaves the state as it is. Unchanged
        // lines are skipped too, which avoids writing a new state every 250 ms.
        _popupState.update { state ->
            if (state.objectId == null || quickInfoLines == null) {
                state
            } else if (state.infoLines == quickInfoLines) {
                state
            } else {
                state.copy(infoLines = quickInfoLines)
            }
        }

        // Each pass also requests a non-forced image load. The JD check and the 1500 ms throttle
        // in scheduleDynamicImage prevent a reload every 250 ms, while a time change still leads
        // to a new image.
        val datePosition = observationStateModel?.datePosition
        if (datePosition != null) {
            scheduleDynamicImage(datePosition.copy(), object_, forceLoad = false)
        }
    }

    /**
     * One constant-sun dialog entry. targetJd is the Julian date the view moves to, and
     * skyPathType is the path switched on there.
     */
    internal data class ConstantSunOptionData(
        val id: ConstantSunSelectionId,
        val label: String,
        val group: ConstantSunOptionGroup,
        val skyPathType: SkyPathType,
        val targetJd: Double
    )

    /**
     * String resources for a path tip, plus the boolean preference key that decides whether the
     * tip still shows.
     */
    data class PathTipResources(
        val titleResId: Int,
        val messageResId: Int,
        val preferenceKey: String
    )

    /**
     * Keys of boolean preferences that showPathTipIfNeeded reads with a default of true; a stored
     * false hides that tip.
     */
    object TipPreferenceKeys {
        const val RADEC_PATH_DONT_DISPLAY_TIP_AGAIN_KEY = "ObjectPathRADec2"
        const val AZALT_PATH_DONT_DISPLAY_TIP_AGAIN_KEY = "ObjectPathAzAlt2"
        const val DAY_PATH_DONT_DISPLAY_TIP_AGAIN_KEY = "ObjectPathDay"
        const val SUN_CONSTANT_ALTITUDE_PATH_DONT_DISPLAY_TIP_AGAIN_KEY = "ObjectPathConstantSunAltitude2"
        const val SATELLITE_PATH_DONT_DISPLAY_TIP_AGAIN_KEY = "ObjectPathSatellite"
    }
}
